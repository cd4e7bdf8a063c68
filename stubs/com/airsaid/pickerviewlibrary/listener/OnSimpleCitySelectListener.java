package com.airsaid.pickerviewlibrary.listener;

/**
 * Stand-in for PickerView's city listener (com.airsaid.pickerviewlibrary, not served by any
 * registry). CityPickerView calls both on "确定": first with the whole address, then with its
 * parts. Subclasses override what they need.
 */
public class OnSimpleCitySelectListener {

    public void onCitySelect(String address) {
    }

    public void onCitySelect(String province, String city, String area) {
    }
}

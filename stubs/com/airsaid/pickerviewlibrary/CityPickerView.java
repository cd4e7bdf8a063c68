package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;

/**
 * Stand-in for PickerView's CityPickerView (com.airsaid.pickerviewlibrary, not served by any
 * registry): a bottom dialog with province, city and district wheels over a small fixed list of
 * regions; "确定" hands the choice to the OnSimpleCitySelectListener (the district is "" once
 * setLastGone hid its wheel).
 */
public class CityPickerView extends BasePickerView {

    /** Province|city:district,district|city:district,... */
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "广东省|广州市:天河区,越秀区,海珠区,白云区|深圳市:福田区,罗湖区,南山区,宝安区|珠海市:香洲区,斗门区,金湾区",
            "浙江省|杭州市:上城区,西湖区,滨江区,萧山区|宁波市:海曙区,江北区,鄞州区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区|苏州市:姑苏区,吴中区,相城区",
            "湖北省|武汉市:江岸区,武昌区,洪山区|宜昌市:西陵区,伍家岗区",
            "四川省|成都市:锦江区,青羊区,武侯区,成华区|绵阳市:涪城区,游仙区",
    };

    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker areaWheel;
    private boolean lastGone;
    private OnSimpleCitySelectListener listener;

    public CityPickerView(Context context) {
        super(context);
        provinceWheel = addWheel(null);
        cityWheel = addWheel(null);
        areaWheel = addWheel(null);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(0);
            }
        });
    }

    /** Hides the district wheel. */
    public void setLastGone() {
        lastGone = true;
        areaWheel.setVisibility(View.GONE);
    }

    /** Text size of the wheels in sp (Android 10 and later; earlier wheels keep their size). */
    public void setTextSize(int size) {
        if (Build.VERSION.SDK_INT >= 29) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
            provinceWheel.setTextSize(px);
            cityWheel.setTextSize(px);
            areaWheel.setTextSize(px);
        }
    }

    public void setOnCitySelectListener(OnSimpleCitySelectListener listener) {
        this.listener = listener;
    }

    private String[] cities() {
        String[] parts = REGIONS[provinceWheel.getValue()].split("\\|");
        String[] cities = new String[parts.length - 1];
        System.arraycopy(parts, 1, cities, 0, cities.length);
        return cities;
    }

    private String[] areas() {
        return cities()[cityWheel.getValue()].split(":")[1].split(",");
    }

    private void fillCities(int city, int area) {
        String[] cities = cities();
        String[] names = new String[cities.length];
        for (int i = 0; i < cities.length; i++) {
            names[i] = cities[i].split(":")[0];
        }
        fill(cityWheel, names, 0, names.length - 1, city);
        fillAreas(area);
    }

    private void fillAreas(int area) {
        String[] areas = areas();
        fill(areaWheel, areas, 0, areas.length - 1, area);
    }

    @Override
    protected void onShow() {
        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i].split("\\|")[0];
        }
        fill(provinceWheel, provinces, 0, provinces.length - 1, provinceWheel.getValue());
        fillCities(cityWheel.getValue(), areaWheel.getValue());
    }

    @Override
    protected void onConfirm() {
        String province = REGIONS[provinceWheel.getValue()].split("\\|")[0];
        String city = cities()[cityWheel.getValue()].split(":")[0];
        String area = lastGone ? "" : areas()[areaWheel.getValue()];
        if (listener != null) {
            listener.onCitySelect(province + city + area);
            listener.onCitySelect(province, city, area);
        }
    }
}

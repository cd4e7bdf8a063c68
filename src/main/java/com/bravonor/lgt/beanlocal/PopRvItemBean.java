/*
 * Holds a title and an isLeftPic flag, set together by the constructor and changeable later
 * through the setters.
 */
package com.bravonor.lgt.beanlocal;

public class PopRvItemBean {

    private String title;
    private boolean isLeftPic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLeftPic() {
        return isLeftPic;
    }

    public void setLeftPic(boolean leftPic) {
        isLeftPic = leftPic;
    }

    /**
     * This is the only constructor and it takes no defaults, so every instance must be built with
     * both values.
     */
    public PopRvItemBean(String title, boolean isLeftPic) {
        this.title = title;
        this.isLeftPic = isLeftPic;
    }
}

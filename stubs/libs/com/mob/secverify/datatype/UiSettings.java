// Stand-in for SecVerify (com.mob.secverify), which no registry serves: the look of the one-key page, which never
// opens here; the builder takes the app's settings and keeps none.
package com.mob.secverify.datatype;

/**
 * Every setter ignores its argument and returns the same builder, so chained calls compile as with
 * SecVerify, but build() gives a bare UiSettings from which none of those values can be read back.
 */
public class UiSettings {
    private UiSettings() {
    }

    public static class Builder {
        public Builder setImmersiveTheme(boolean on) { return this; }
        public Builder setImmersiveStatusTextColorBlack(boolean on) { return this; }
        public Builder setLogoWidth(int dp) { return this; }
        public Builder setLogoHeight(int dp) { return this; }
        public Builder setLogoOffsetY(int dp) { return this; }
        public Builder setNumberColorId(int colorId) { return this; }
        public Builder setNumberSizeId(int size) { return this; }
        public Builder setNumberOffsetY(int dp) { return this; }
        public Builder setSwitchAccTextSize(int size) { return this; }
        public Builder setSwitchAccColorId(int colorId) { return this; }
        public Builder setSwitchAccText(int stringId) { return this; }
        public Builder setSwitchAccOffsetY(int dp) { return this; }
        public Builder setCheckboxImgId(int drawableId) { return this; }
        public Builder setCheckboxDefaultState(boolean checked) { return this; }
        public Builder setAgreementColorId(int colorId) { return this; }
        public Builder setCusAgreementNameId1(int stringId) { return this; }
        public Builder setCusAgreementColor1(int colorId) { return this; }
        public Builder setCusAgreementUrl1(String url) { return this; }
        public Builder setCusAgreementNameId2(int stringId) { return this; }
        public Builder setCusAgreementColor2(int colorId) { return this; }
        public Builder setCusAgreementUrl2(String url) { return this; }
        public Builder setAgreementOffsetBottomY(int dp) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setLoginBtnImgId(int drawableId) { return this; }
        public Builder setLoginBtnTextId(int stringId) { return this; }
        public Builder setLoginBtnTextColorId(int colorId) { return this; }
        public Builder setLoginBtnTextSize(int size) { return this; }
        public Builder setLoginBtnWidth(int dp) { return this; }
        public Builder setLoginBtnHeight(int dp) { return this; }
        public Builder setLoginBtnOffsetY(int dp) { return this; }
        public Builder setBottomTranslateAnim(boolean on) { return this; }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}

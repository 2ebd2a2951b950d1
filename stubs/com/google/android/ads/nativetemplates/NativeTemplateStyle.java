// Stand-in for the native-templates library's NativeTemplateStyle: the default style (no colours or
// fonts are set by the app).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}

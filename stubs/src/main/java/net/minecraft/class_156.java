// Stand-in for Minecraft's Util (net.minecraft.class_156): the operating system whose open(url) hands a link to the desktop; here it is printed.
package net.minecraft;


public class class_156 {
    public static class_158 method_668() {
        return class_158.field_1133;
    }

    public enum class_158 {
        field_1133;

        public void method_670(String url) {
            System.out.println("open " + url);
        }
    }
}

// Stand-in for Minecraft's registry keys: the block registry's, which names its tags' folder.
package net.minecraft;

public class class_7924 {
    public static final String field_41254 = "block";
}

// Stand-in for Minecraft's item groups: the key of the one group the mod adds to.
package net.minecraft;

public class class_7706 {
    public static final Object field_41062 = new Object();
}

// Stand-in for Minecraft's unit value.
package net.minecraft;

public enum class_3902 {
    INSTANCE
}

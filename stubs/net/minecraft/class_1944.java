// Stand-in for Minecraft's light types: block light.
package net.minecraft;

public enum class_1944 {
    field_9282
}

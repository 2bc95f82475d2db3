// Stand-in for Minecraft's block state: its block's id and luminance.
package net.minecraft;

public record class_2680(String id, int luminance) {
    public boolean method_26164(class_6862<class_2248> tag) {
        // A "#" tag reference in the list is compared here as a plain id, not expanded into that
        // tag's blocks.
        return tag.values.contains(id);
    }
}

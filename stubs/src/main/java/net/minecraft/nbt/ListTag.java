// Stand-in for Minecraft 1.20.1 (not the game): NBT list (all elements of one type).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() {
    }

    @Override public byte m_7060_() { return TAG_LIST; }

    /** getElementType. */
    public byte m_7264_() { return type; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override
    public String m_7916_() { return toString(); }

    private boolean accepts(Tag t) {
        if (t.m_7060_() == TAG_END) return false;
        if (type == TAG_END || list.isEmpty()) {
            type = t.m_7060_();
            return true;
        }
        return type == t.m_7060_();
    }

    @Override
    public Tag get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    @Override
    public Tag set(int i, Tag t) {
        if (!accepts(t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
        return list.set(i, t);
    }

    @Override
    public void add(int i, Tag t) {
        if (!accepts(t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
        list.add(i, t);
    }

    @Override
    public Tag remove(int i) {
        Tag t = list.remove(i);
        if (list.isEmpty()) type = TAG_END;
        return t;
    }

    @Override
    public void clear() {
        list.clear();
        type = TAG_END;
    }

    /** getCompound(i): the compound at i, or an empty one. */
    public CompoundTag m_128728_(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c) return c;
        return new CompoundTag();
    }

    /** getString(i). */
    public String m_128778_(int i) {
        if (i >= 0 && i < list.size()) {
            Tag t = list.get(i);
            return t.m_7060_() == TAG_STRING ? t.m_7916_() : t.toString();
        }
        return "";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        // Numeric elements print without type suffixes here, unlike the game's text form.
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i));
        return sb.append(']').toString();
    }
}

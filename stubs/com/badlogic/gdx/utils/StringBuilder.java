// Stand-in for libGDX's StringBuilder: a CharSequence with public chars and length.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class StringBuilder implements CharSequence {
    public char[] chars = new char[16];
    public int length;

    /** setLength */
    public void b(int newLength) {
        ensure(newLength);
        if (newLength > length) Arrays.fill(chars, length, newLength, '\0');
        length = newLength;
    }

    /** appendNull */
    public StringBuilder a() {
        return a("null");
    }

    /** append(chars, 0, count) */
    public StringBuilder a(char[] source, int count) {
        ensure(length + count);
        System.arraycopy(source, 0, chars, length, count);
        length += count;
        return this;
    }

    /** append */
    public StringBuilder a(CharSequence text) {
        if (text == null) return a();
        ensure(length + text.length());
        for (int i = 0; i < text.length(); i++) chars[length++] = text.charAt(i);
        return this;
    }

    private void ensure(int capacity) {
        // Grows to double or the needed size, unlike libGDX, which grows by half plus two.
        if (capacity > chars.length) chars = Arrays.copyOf(chars, Math.max(capacity, chars.length * 2));
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public char charAt(int index) {
        // Throws IndexOutOfBoundsException here, where libGDX throws
        // StringIndexOutOfBoundsException.
        if (index < 0 || index >= length) throw new IndexOutOfBoundsException(index);
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().substring(start, end);
    }

    @Override
    public String toString() {
        return new String(chars, 0, length);
    }

    /** Equal to another StringBuilder with the same chars. */
    @Override
    public boolean equals(Object other) {
        return other instanceof StringBuilder && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

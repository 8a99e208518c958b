/*
 * Stand-in for the TextDrawable library's ColorGenerator: b is the default palette and a() picks
 * one of its colours at random. The colours are dark enough for white text.
 */
package com.a.a.a;

import java.util.Random;

public class a {

    public static final a b = new a(new int[] {
            0xffd32f2f, 0xff1976d2, 0xff388e3c, 0xff7b1fa2, 0xff00796b, 0xff5d4037, 0xff455a64});

    private final int[] colors;
    private final Random random = new Random();

    private a(int[] colors) {
        this.colors = colors;
    }

    /** Returns a random colour of the palette. */
    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}

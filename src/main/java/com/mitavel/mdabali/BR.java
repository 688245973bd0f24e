/*
 * Marker class whose single constant `_all` is zero.
 */
package com.mitavel.mdabali;

public class BR {
  public static final int _all = 0;
}

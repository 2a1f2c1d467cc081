package com.jude.easyrecyclerview.a;

/**
 * Stand-in for the list library's row click listener; the position counts data rows only.
 */
public interface h {
    void a(int position);
}

package com.jude.easyrecyclerview.a;

/**
 * Stand-in for the list library's load-more listener, told when the load-more footer shows.
 */
public interface MoreListener {
    void onMore();
}

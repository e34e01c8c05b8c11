package com.renvenia.common.listener;

/**
 * What a host hands to a fragment that reports back to it.
 */
public interface FragmentCallback {
}

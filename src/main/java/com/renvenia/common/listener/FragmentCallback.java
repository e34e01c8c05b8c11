/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.renvenia.common.listener;

public interface FragmentCallback {
}

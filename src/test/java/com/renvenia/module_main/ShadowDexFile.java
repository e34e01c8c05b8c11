/*
 * Stands in for DexFile under Robolectric. The constructor and close do nothing. entries lists
 * every class file in the com.alibaba.android.arouter.routes package directory on the test class
 * path, as fully qualified class names.
 */
package com.renvenia.module_main;

import dalvik.system.DexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex: this lists ARouter's generated route classes from the class path, as
 * the host's dex would, so that ARouter.init finds the routes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * The empty constructor keeps the real one from opening the named file.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String routes = "com.alibaba.android.arouter.routes";
        List<String> names = new ArrayList<>();
        // The package must sit in a directory on the class path, since the resource URL is turned
        // into a File and its file names are listed.
        for (String file : new File(getClass().getClassLoader().getResource(routes.replace('.', '/')).toURI()).list()) {
            names.add(routes + "." + file.replace(".class", ""));
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}

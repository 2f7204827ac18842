/*
 * Finds the class names directly inside a package, for ARouter, by asking the test class loader
 * for every class-path root that holds the package's directory. A root that is a folder is listed
 * with File; a root that is a jar is read entry by entry. Classes in subpackages are left out. The
 * names go into a set, so a class found under several roots appears once.
 */
package com.fenrofen.bcwmall.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter on the JVM: on a device ARouter finds its generated route tables by
 * scanning the APK's dex files; here the same classes are found on the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classes = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns each root on the class path that holds this directory, whether a
        // folder or a jar.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                String[] names = new File(root.toURI()).list();
                // File.list returns null when the path cannot be listed as a directory, and that
                // case is treated as no classes.
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) {
                        // Drops the six characters of ".class", so that "Foo.class" becomes
                        // packageName + ".Foo".
                        classes.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // The indexOf test rejects entries in subdirectories. For dir "a/b",
                    // "a/b/C.class" passes, while "a/b/c/D.class" has a slash after "a/b/" and is
                    // skipped.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return classes;
    }
}

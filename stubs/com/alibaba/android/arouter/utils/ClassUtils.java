// Stand-in for ARouter's com.alibaba.android.arouter.utils.ClassUtils (arouter-api 1.5.2 is served, but this
// class finds the route-table classes by reading the app's dex files, which don't exist on the JVM): it lists
// the classes of a package from the class path (folders and jars), so LogisticsCenter.init loads the route
// tables as it does on a device. It replaces the library's class of the same name in target/classes.
package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtils {

    /** The names of the classes in the package (and below it) that the class path holds. */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = ClassUtils.class.getClassLoader();
        Enumeration<URL> roots = loader.getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                try {
                    collect(new File(url.toURI()), packageName, classNames);
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            } else if ("jar".equals(url.getProtocol())) {
                String file = url.getPath();
                String jarPath = file.substring("file:".length(), file.indexOf("!/"));
                try (JarFile jar = new JarFile(jarPath)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path + "/") && name.endsWith(".class")) {
                            classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void collect(File dir, String packageName, Set<String> classNames) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, packageName + "." + name, classNames);
            } else if (name.endsWith(".class")) {
                classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
    }
}

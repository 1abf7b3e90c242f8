/*
 * Lists the top-level classes of one package by asking the class loader for every class-path root
 * that holds the package's folder, then reading jar entries or directory names. Names from all
 * roots go into one set, so a package spread over several jars or folders is merged and duplicates
 * collapse.
 */
package com.belderix.petmarvel.host;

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
 * Host adapter for Robolectric: ARouter finds its generated route classes by reading the APK's dex
 * files, which this JVM host does not have; here the same package is listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
  @Implementation
  protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    String path = packageName.replace('.', '/');
    // One URL comes back per root that has the folder, e.g. a jar and a build directory.
    Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("jar".equals(url.getProtocol())) {
        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
          for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
            add(names, e.nextElement().getName(), path);
          }
        }
      } else {
        // list() may return null, which is treated as an empty folder.
        String[] files = new File(url.toURI()).list();
        for (String f : files == null ? new String[0] : files) add(names, path + "/" + f, path);
      }
    }
    return names;
  }

  private static void add(Set<String> names, String entry, String path) {
    // Keeps only .class entries directly in the folder: for path a/b, "a/b/C.class" passes and
    // "a/b/x/D.class" fails because another slash follows; nested names such as "a/b/C$1.class"
    // pass.
    if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0) {
      // Drops the six characters of ".class" and turns slashes into dots.
      names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
    }
  }
}

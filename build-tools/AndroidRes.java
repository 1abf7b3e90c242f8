// Build helper (JDK only, run as `java AndroidRes.java`): makes AARs usable by a Maven build.
//   aars <aar-files dir> <out dir> <classes dir> <android-all jar> : unzips each AAR, merges its jars into
//        the classes dir, rewrites res/ for aapt v1, writes packages.txt and res-dirs.txt, android-extra.apk
//   app <manifest> <res dir> <assets dir> <aars out dir> <gen dir> <extra packages> : runs aapt for R + resource apk
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Passed to aapt with -I in app, beside the android-extra apk that extraApk builds.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        // Only the first argument is checked: anything other than aars runs app, which then
        // expects six more arguments.
        if (a[0].equals("aars")) aars(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), a[4]);
        else app(a[1], a[2], a[3], Paths.get(a[4]), Paths.get(a[5]), a[6]);
    }

    /**
     * Works in two passes: the first unzips every AAR, merges its jars and gathers package names,
     * resource dirs and macro values; the second rewrites each kept resource XML, so a macro
     * defined in one AAR is substituted in another.
     */
    static void aars(Path aarFiles, Path out, Path classes, String androidAll) throws Exception {
        Files.createDirectories(classes);
        List<String> pkgs = new ArrayList<>(), resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> aarList;
        // Sorting fixes the order of both output lists and decides which jar wins when two hold
        // the same class file.
        try (Stream<Path> s = Files.list(aarFiles)) { aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarList) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            unzip(aar, dir);
            try (Stream<Path> s = Files.walk(dir)) {
                // Every jar anywhere in the unpacked AAR is merged into the shared classes dir.
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) mergeJar(j, classes);
            }
            // These AARs still get their jars merged, but their resources and package are left out
            // of the aapt inputs.
            boolean legacy = name.startsWith("support-") || name.startsWith("runtime-1.1") || name.startsWith("versionedparcelable-28");
            Path res = dir.resolve("res");
            if (legacy || !Files.isDirectory(res)) continue;
            String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // Only the first package attribute counts; a manifest without one adds its res dir but
            // no extra R package.
            if (m.find()) pkgs.add(m.group(1));
            resDirs.add(res.toString());
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.collect(Collectors.toList())) {
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                    // Dirs ending in a -vNN qualifier of 30 or more are deleted, e.g. values-v31
                    // goes while values-v28 stays.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
                }
            }
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String x = new String(Files.readAllBytes(f));
                    // Macros from all AARs share one map; a later file with the same macro name
                    // replaces the earlier value.
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(x);
                    while (mm.find()) macros.put(mm.group(1), mm.group(2));
                }
            }
        }
        for (String r : resDirs) {
            try (Stream<Path> s = Files.walk(Paths.get(r))) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // Files in a dir whose name starts with values are treated as value resources;
                    // others, such as layouts, get the id rewrite instead.
                    String x = new String(Files.readAllBytes(f)), y = fixXml(x, macros, f.getParent().getFileName().toString().startsWith("values"));
                    if (!x.equals(y)) Files.write(f, y.getBytes());
                }
            }
        }
        // The colon separator is what app passes on to aapt's --extra-packages.
        Files.write(out.resolve("packages.txt"), String.join(":", pkgs).getBytes());
        Files.write(out.resolve("res-dirs.txt"), String.join("\n", resDirs).getBytes());
        extraApk(out.resolve("android-extra"), androidAll);
    }

    static String fixXml(String x, Map<String, String> macros, boolean values) {
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // A reference with no gathered value is left as written.
        Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group(0))));
        mm.appendTail(sb);
        x = sb.toString();
        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // In non-values files each @id reference becomes @+id, so every id referenced there is
        // declared at that point.
        if (!values) x = x.replace("=\"@id/", "=\"@+id/");
        else x = dedupeStyleableAttrs(x);
        return x;
    }

    /**
     * Within each declare-styleable block keeps only the first attr of each name; a later
     * duplicate is removed whole, including any body and its leading whitespace.
     */
    static String dedupeStyleableAttrs(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // The set is per block, so one attr may still appear in several styleables.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuffer s2 = new StringBuffer();
            while (a.find()) a.appendReplacement(s2, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(s2);
            m.appendReplacement(sb, Matcher.quoteReplacement(s2.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // Attrs newer than the framework-res.apk that aapt reads (API 29) but named by AAR styleables.
    static void extraApk(Path dir, String androidAll) throws Exception {
        String[] attrs = {"lStar"};
        StringBuilder pub = new StringBuilder("<resources>\n"), def = new StringBuilder("<resources>\n");
        try (URLClassLoader cl = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null)) {
            Class<?> c = cl.loadClass("android.R$attr");
            for (String n : attrs) {
                // The id comes from the given jar's android.R$attr, and getField throws if a name
                // is absent there; %08x pads, e.g. 255 becomes 0x000000ff.
                pub.append(String.format("<public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", n, c.getField(n).getInt(null)));
                def.append("<attr name=\"").append(n).append("\"/>\n");
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>".getBytes());
        Files.write(dir.resolve("res/values/public.xml"), (pub + "</resources>\n").getBytes());
        Files.write(dir.resolve("res/values/attrs.xml"), (def + "</resources>\n").getBytes());
        // Output lands one level up, in the aars out dir, as android-extra.apk, the path app
        // includes with -I.
        run(Arrays.asList("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", dir.resolve("../android-extra.apk").normalize().toString()));
    }

    /**
     * Runs aapt once over the app's res dir plus every AAR res dir listed by aars, with
     * --auto-add-overlay; it writes R.java under gen/r, R.txt into gen and the packaged resources
     * to gen/resources.ap_.
     */
    static void app(String manifest, String res, String assets, Path aars, Path gen, String extra) throws Exception {
        Path r = gen.resolve("r");
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", FRAMEWORK, "-I", aars.resolve("android-extra.apk").toString(), "-S", res));
        for (String d : Files.readAllLines(aars.resolve("res-dirs.txt"))) if (!d.isEmpty()) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        String pk = new String(Files.readAllBytes(aars.resolve("packages.txt")));
        // An empty packages.txt adds no trailing colon; e.g. extra a.b with file c.d:e.f gives
        // a.b:c.d:e.f.
        cmd.addAll(Arrays.asList("--extra-packages", extra + (pk.isEmpty() ? "" : ":" + pk), "-J", r.toString(),
                "--output-text-symbols", gen.toString(), "-F", gen.resolve("resources.ap_").toString()));
        run(cmd);
    }

    static void run(List<String> cmd) throws Exception {
        // Stderr is merged into stdout so one reader drains all output and the process cannot
        // stall on a full error pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String l; (l = br.readLine()) != null; ) if (!l.contains("beyond type entryCount")) System.out.println(l);
        // Output is read to its end before waiting; a non-zero exit fails the build with the whole
        // command line.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // The target dir is emptied first so files from an earlier unpack don't linger.
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dir are skipped.
                if (!f.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void mergeJar(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests, signature files and module-info are skipped, so merged classes
                // carry no other jar's signatures or module descriptor.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") || n.endsWith("module-info.class")) continue;
                Path f = classes.resolve(n).normalize();
                if (!f.startsWith(classes)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order visits children before their parent, so each directory is empty
            // when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

// Build helper (JDK only, run as `java SupportToAndroidx.java <dir>...`): the served SmartRefreshLayout
// 2.x classes name the old support library; this rewrites, in place, the class names in the constant
// pool of every .class file under the given dirs to their androidx/material equivalents.
import java.io.*;
import java.nio.file.*;
import java.util.stream.*;

public class SupportToAndroidx {
    /**
     * Replacements run in order on each string, so the ViewPager entry must precede the broader
     * v4/view/ prefix, which would otherwise map it to androidx/core/view.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] dirs) throws IOException {
        for (String d : dirs) {
            try (Stream<Path> s = Files.walk(Paths.get(d))) {
                for (Path f : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                    // Each class file is rewritten in place, changed or not.
                    Files.write(f, rewrite(Files.readAllBytes(f), f));
                }
            }
        }
    }

    /**
     * Copies the class file unchanged except for Utf8 constants; the rest refers to constants by
     * index, which stay the same, so everything after the pool is copied as raw bytes.
     */
    static byte[] rewrite(byte[] b, Path f) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number plus minor and major version, eight bytes in all.
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the two-byte length and modified UTF-8 of class file
                // Utf8 constants, so a changed length is written correctly.
                String s = in.readUTF();
                for (String[] m : MAP) s = s.replace(m[0], m[1]);
                if (s.contains("android/support/")) throw new IOException(f + ": no androidx name for " + s);
                out.writeUTF(s);
                continue;
            }
            int size = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || (tag >= 9 && tag <= 12) || tag == 17 || tag == 18 ? 4
                    : tag == 15 ? 3 : 2;
            byte[] body = new byte[size];
            in.readFully(body);
            out.write(body);
            // Long and double constants take two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }
}

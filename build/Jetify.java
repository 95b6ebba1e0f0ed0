// Build step (run by build/android-resources.sh with ASM on the class path): rewrites a library's classes.jar from
// the old support-library class names to their androidx names, as Android's jetifier does for libraries that were
// published against the support library (SmartRefreshLayout). Usage: java Jetify.java in.jar out.jar
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Keys and values are JVM internal names of outer classes. Nested classes reach this table
     * through the '$' split in map. A support class that is neither listed here nor under the
     * annotation package keeps its name.
     */
    static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    public static void main(String[] args) throws Exception {
        // ClassRemapper sends every class name in the class file through this method, including
        // the names inside descriptors and signatures.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The rename works on the prefix alone, so android/support/annotation/NonNull
                // becomes androidx/annotation/NonNull.
                if (name.startsWith("android/support/annotation/")) {
                    return "androidx/annotation/" + name.substring("android/support/annotation/".length());
                }
                // Only the first '$' splits the name.
                // android/support/v7/widget/RecyclerView$Adapter looks up the part before it and
                // becomes androidx/recyclerview/widget/RecyclerView$Adapter, and a deeper suffix
                // such as $Adapter$1 is kept whole.
                int inner = name.indexOf('$');
                String mapped = CLASSES.get(inner < 0 ? name : name.substring(0, inner));
                return mapped == null ? name : mapped + (inner < 0 ? "" : name.substring(inner));
            }
        };
        // The zip's central directory is written when the output stream closes at the end of the
        // try block.
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (Enumeration<? extends ZipEntry> entries = in.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                // Every other entry, directories and resources included, is copied byte for byte.
                if (entry.getName().endsWith(".class")) {
                    // With flag 0, ASM recomputes neither frames nor maximum stack sizes and keeps
                    // the ones read from the input. Renaming types changes neither of them.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The new entry carries only the name, so the input entry's timestamps and other
                // metadata are not copied.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}

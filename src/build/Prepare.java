/*
 * Prepares the build in a fixed order. First it links the compilable sources, then it unpacks each
 * AAR's jars, then it regenerates the resources only when a stamp of the inputs has changed. On a
 * regeneration, loadFrameworkAttrs must run before unpackRes, because rewrite checks every
 * android: attribute against frameworkAttrs, while unpackRes fills renamedAttrs, which main then
 * declares in its own attrs.xml. aapt writes the app's R.txt into TARGET, and writeLibraryR reads
 * it to give each library an R class with the app's values. The static fields are shared state:
 * TARGET is set first in main, and every other path resolves against it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin at generate-sources):
 * lays out the sources that compile (src/main/java and stubs/ less src/build/excluded.txt) in
 * target/sources, unpacks each AAR's classes onto the class path, rewrites the AARs' resources so
 * that Debian's aapt (Android 10) takes them, runs aapt for R and the resource APK, writes each
 * library's R class and Robolectric's test_config.properties.
 * Arguments: the build's output folder, framework-res.apk, the app's default server base URL.
 */
public class Prepare {
    /**
     * Replaces ${applicationId} in the manifest and is the custom package given to Robolectric; an
     * AAR with this package gets no R from writeLibraryR, since aapt already writes it.
     */
    static final String APP_PACKAGE = "com.lanlavel.mfjys";
    /**
     * Colon-separated, as aapt's --extra-packages takes it; writeLibraryR counts these packages as
     * already done because aapt generates their R classes under -J.
     */
    static final String EXTRA_PACKAGES = "com.fentetix.common:com.fentetix.permission";
    /**
     * Null until main sets it from args[0]; each other method resolves its paths against it.
     */
    static Path TARGET;
    /**
     * Names of the framework's android:attr resources; empty until loadFrameworkAttrs runs, which
     * throws rather than leave it empty.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * A TreeSet, so the generated attrs.xml lists each renamed attribute once and in sorted order.
     */
    static Set<String> renamedAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        // Three arguments are required in this order; fewer throws ArrayIndexOutOfBoundsException.
        TARGET = Paths.get(args[0]);
        String frameworkApk = args[1];
        String baseUrl = args[2];
        layOutSources();
        Path aarRes = TARGET.resolve("aar-res");
        List<Path> mainAars = list(TARGET.resolve("aars/main"), ".aar");
        List<Path> testAars = list(TARGET.resolve("aars/test"), ".aar");
        // Jars are unpacked on every run, outside the stamp check; unpackJars itself skips an AAR
        // whose marker file exists.
        for (Path aar : mainAars) unpackJars(aar, TARGET.resolve("classes"));
        for (Path aar : testAars) unpackJars(aar, TARGET.resolve("test-classes"));

        // The manifest is read relative to the working directory, so the build must run from the
        // project root.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8)
                .replace("${applicationId}", APP_PACKAGE).replace("${baseUrl}", baseUrl);
        Path merged = TARGET.resolve("AndroidManifest.xml");
        String stamp = stampOf(mainAars, manifest, baseUrl, frameworkApk);
        Path stampFile = TARGET.resolve("aapt.stamp");
        Path genR = TARGET.resolve("generated-sources/r");
        // Both the stamp and the generated R folder must be there to skip; deleting
        // generated-sources/r forces a full regeneration.
        if (Files.exists(stampFile) && new String(Files.readAllBytes(stampFile)).equals(stamp) && Files.exists(genR)) {
            System.out.println("[prepare] resources unchanged");
        } else {
            Files.write(merged, manifest.getBytes(StandardCharsets.UTF_8));
            // Must precede unpackRes, whose rewrite drops or renames android: names that are
            // missing from frameworkAttrs.
            loadFrameworkAttrs(frameworkApk);
            // Clearing aar-res is required, because unpackRes copies without REPLACE_EXISTING and
            // would throw on files left by an earlier run.
            deleteTree(aarRes);
            deleteTree(genR);
            Files.createDirectories(genR);
            List<String[]> libs = new ArrayList<>(); // package, R.txt path
            List<String> resDirs = new ArrayList<>();
            resDirs.add("src/main/res");
            for (Path aar : mainAars) {
                // One folder per AAR named after the file, e.g. foo-1.0.aar unpacks into
                // aar-res/foo-1.0.
                Path out = aarRes.resolve(aar.getFileName().toString().replace(".aar", ""));
                String pkg = unpackRes(aar, out);
                if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
                // An R class is made only for an AAR that has a manifest package and an R.txt and
                // is not the app itself.
                if (pkg != null && Files.exists(out.resolve("R.txt")) && !pkg.equals(APP_PACKAGE)) libs.add(new String[]{pkg, out.resolve("R.txt").toString()});
            }
            // renamedAttrs is complete only after the loop above has rewritten every AAR.
            if (!renamedAttrs.isEmpty()) {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String a : renamedAttrs)
                    sb.append("  <attr name=\"").append(a).append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
                Path values = aarRes.resolve("renamed-attrs/res/values");
                Files.createDirectories(values);
                Files.write(values.resolve("attrs.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
                // values.getParent() is renamed-attrs/res, the res folder shape that -S expects.
                resDirs.add(values.getParent().toString());
            }
            // -m puts R.java under package folders in -J, and --output-text-symbols writes
            // TARGET/R.txt, which writeLibraryR reads next.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", merged.toString(), "-I", frameworkApk, "-J", genR.toString(),
                    "-F", TARGET.resolve("resources.ap_").toString(), "--output-text-symbols", TARGET.toString(),
                    "--extra-packages", EXTRA_PACKAGES));
            for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
            if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // The stamp is not written on failure, so the next run tries again.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
            writeLibraryR(libs, TARGET.resolve("R.txt"), genR);
            // Written last, so a stamp exists only after aapt and the library R classes have
            // succeeded.
            Files.write(stampFile, stamp.getBytes());
        }
        // The Robolectric config is rewritten on every run, including runs that skip the
        // resources.
        Path cfg = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // An empty assets folder is made so that android_merged_assets always names an existing
        // folder when the project has none.
        Files.createDirectories(TARGET.resolve("assets"));
        String assets = Files.isDirectory(Paths.get("src/main/assets")) ? "src/main/assets" : TARGET.resolve("assets").toString();
        Files.write(cfg, ("android_resource_apk=" + TARGET.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
                + "android_merged_assets=" + Paths.get(assets).toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n").getBytes());
    }

    // ---- sources ----

    /** target/sources: links to every source file of src/main/java and stubs/ that excluded.txt leaves in. */
    static void layOutSources() throws IOException {
        List<String> patterns = new ArrayList<>();
        // The EXCLUDED_LIST environment variable overrides the list's path; everything after # on
        // a line is ignored.
        for (String line : Files.readAllLines(Paths.get(System.getenv().getOrDefault("EXCLUDED_LIST", "src/build/excluded.txt")))) {
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) patterns.add(l);
        }
        Path out = TARGET.resolve("sources");
        // The links are rebuilt from scratch; Files.walk does not follow symbolic links, so only
        // the links are deleted, not their targets.
        deleteTree(out);
        int kept = 0, left = 0;
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path r = Paths.get(root);
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (var s = Files.walk(r)) { files = s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).toList(); }
            for (Path f : files) {
                // Patterns are matched against the root-prefixed path, e.g. stubs/a/B.java.
                String rel = r.relativize(f).toString();
                if (excluded(root + "/" + rel, patterns)) { left++; continue; }
                // Both roots share one output tree, so a relative path present in both makes
                // createSymbolicLink throw FileAlreadyExistsException.
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f.toAbsolutePath());
                // kept counts only src/main/java, while left counts exclusions from both roots.
                if (root.equals("src/main/java")) kept++;
            }
        }
        System.out.println("[prepare] src/main/java files compiled: " + kept + ", kept out: " + left);
    }

    static boolean excluded(String path, List<String> patterns) {
        for (String p : patterns) {
            // A pattern ending in / excludes everything under it as a prefix; any other pattern
            // must match the whole path exactly.
            if (p.endsWith("/") ? path.startsWith(p) : path.equals(p)) return true;
        }
        return false;
    }

    // ---- AARs ----

    static void unpackJars(Path aar, Path dest) throws IOException {
        // The per-AAR marker makes unpacking run once; deleting the destination folder unpacks
        // again.
        Path marker = dest.resolve("META-INF/unpacked/" + aar.getFileName() + ".done");
        if (Files.exists(marker)) return;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        ZipEntry je;
                        while ((je = in.getNextEntry()) != null) {
                            // Each jar's manifest would overwrite the previous one at the same
                            // path; other same-named entries are overwritten by the later jar.
                            if (je.isDirectory() || je.getName().startsWith("META-INF/MANIFEST")) continue;
                            Path t = dest.resolve(je.getName());
                            Files.createDirectories(t.getParent());
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.createDirectories(marker.getParent());
        Files.write(marker, new byte[0]);
    }

    /** Unpacks res/ and R.txt of one AAR, rewritten for aapt1; answers the AAR's package. */
    static String unpackRes(Path aar, Path out) throws Exception {
        // Stays null when the AAR has no manifest or the manifest has no package attribute.
        String pkg = null;
        Map<String, String> macros = new HashMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    // A regex over the raw text takes the first package="..." it finds.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    Files.createDirectories(out);
                    Files.copy(zip.getInputStream(e), out.resolve("R.txt"));
                } else if (n.startsWith("res/")) {
                    // The qualifier folder is the second path part, e.g. values-v31 in
                    // res/values-v31/x.xml.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                    // Folders qualified with an API level above 30 are dropped: values-v31 is
                    // skipped, values-v30 is kept, and a folder with no -vN is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 30) continue;
                    Path t = out.resolve(n);
                    Files.createDirectories(t.getParent());
                    Files.copy(zip.getInputStream(e), t);
                }
            }
        }
        Path res = out.resolve("res");
        // Without res there is nothing to rewrite, and only the package is returned.
        if (!Files.isDirectory(res)) return pkg;
        List<Path> xmls;
        try (var s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Map<Path, Document> docs = new LinkedHashMap<>();
        // Every file is parsed before any rewrite, so a macro defined in any file is known to all
        // of them.
        for (Path x : xmls) docs.put(x, f.newDocumentBuilder().parse(x.toFile()));
        // macros first: their values replace @macro/ references everywhere
        for (Document d : docs.values()) {
            // Each macro element is recorded and then removed, so it never reaches aapt.
            for (Element m : elements(d.getDocumentElement(), "macro")) {
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
                m.getParentNode().removeChild(m);
            }
        }
        Set<String> ids = new TreeSet<>();
        for (Map.Entry<Path, Document> en : docs.entrySet()) {
            Document d = en.getValue();
            // The values flag comes from the parent folder, e.g. values-night/x.xml counts and
            // layout/x.xml does not.
            boolean values = en.getKey().getParent().getFileName().toString().startsWith("values");
            rewrite(d.getDocumentElement(), macros, ids, values);
            // Every XML file is written back in place, changed or not.
            write(d, en.getKey());
        }
        // Ids first declared as @+id/ in any file are declared once more as id items in a values
        // file, creating values/ if the AAR had none.
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.write(res.resolve("values/zz_declared_ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        return pkg;
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    static void rewrite(Element el, Map<String, String> macros, Set<String> ids, boolean values) {
        // attributes: macros, unknown android: attributes, @+id declarations
        NamedNodeMap attrs = el.getAttributes();
        // Iterating backwards keeps the indexes valid while attributes are removed.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
                el.removeAttributeNode(a);
                continue;
            }
            String v = a.getValue();
            // A macro with no definition becomes the empty string.
            if (v.startsWith("@macro/")) a.setValue(macros.getOrDefault(v.substring(7), ""));
            else if (v.startsWith("@+id/")) ids.add(v.substring(5));
            else if (v.startsWith("@+android:id/")) a.setValue("@android:id/" + v.substring(13));
        }
        if (values) {
            String tag = el.getLocalName();
            // <id name="x"/> directly under resources becomes <item type="id" name="x"/>; the
            // return stops any descent into the replaced element.
            if ("id".equals(tag) && el.getParentNode() instanceof Element pe && "resources".equals(pe.getTagName())) {
                Element item = el.getOwnerDocument().createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", el.getAttribute("name"));
                el.getParentNode().replaceChild(item, el);
                return;
            }
            // Style items such as name="android:foo" are removed when foo is not a framework
            // attribute; substring(8) strips "android:".
            if ("item".equals(tag) && el.getAttribute("name").startsWith("android:")
                    && !frameworkAttrs.contains(el.getAttribute("name").substring(8))) {
                el.getParentNode().removeChild(el);
                return;
            }
            // A percentage dimen such as 50% becomes an item of type dimen with format fraction.
            if ("dimen".equals(tag) && el.getTextContent().trim().endsWith("%")) {
                Element item = el.getOwnerDocument().createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", el.getAttribute("name"));
                item.setTextContent(el.getTextContent().trim());
                el.getParentNode().replaceChild(item, el);
                return;
            }
            // Within a styleable, a repeated attr keeps only its first occurrence; android: attrs
            // lose their format, and unknown ones are renamed to android_ plus the name and
            // recorded for attrs.xml.
            if ("declare-styleable".equals(tag)) {
                Set<String> seen = new HashSet<>();
                for (Element a : elements(el, "attr")) {
                    String n = a.getAttribute("name");
                    if (!seen.add(n)) { el.removeChild(a); continue; }
                    if (n.startsWith("android:")) {
                        a.removeAttribute("format");
                        if (!frameworkAttrs.contains(n.substring(8))) {
                            a.setAttribute("name", "android_" + n.substring(8));
                            renamedAttrs.add("android_" + n.substring(8));
                        }
                    }
                }
            }
        }
        // next is taken before the recursion, because rewrite may replace or remove the current
        // child.
        Node c = el.getFirstChild();
        while (c != null) {
            Node next = c.getNextSibling();
            if (c instanceof Element ce) rewrite(ce, macros, ids, values);
            else if (c instanceof Text t && t.getData().contains("@macro/")) {
                String s = t.getData().trim();
                if (s.startsWith("@macro/")) t.setData(macros.getOrDefault(s.substring(7), ""));
            }
            c = next;
        }
    }

    /**
     * The NodeList is live, so it is copied into a list before callers remove nodes, which would
     * otherwise shift it; the search takes descendants of every depth.
     */
    static List<Element> elements(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        NodeList nl = parent.getElementsByTagName(name);
        for (int i = 0; i < nl.getLength(); i++) out.add((Element) nl.item(i));
        return out;
    }

    static void write(Document d, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(p.toFile()));
    }

    static void loadFrameworkAttrs(String apk) throws Exception {
        // Merging stderr into stdout lets one reader drain the process so that it cannot block.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        // Only android:attr specs in the 0x0101xxxx id range are taken, and the attribute name is
        // captured.
        Pattern attr = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String l;
            while ((l = r.readLine()) != null) {
                Matcher m = attr.matcher(l);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        // The exit code is not checked; an empty set is the only failure test.
        p.waitFor();
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no attributes read from " + apk);
    }

    /** Each library's R with the values aapt gave the app (entries the app lacks are left out). */
    static void writeLibraryR(List<String[]> libs, Path appRTxt, Path genR) throws IOException {
        // An R.txt line splits into kind, type, name and value, e.g. "int[] styleable Foo { 0x1,
        // 0x2 }" gives the value "{ 0x1, 0x2 }".
        Map<String, String> values = new HashMap<>(); // "type name" -> line remainder (type + value)
        Map<String, String> kinds = new HashMap<>();
        for (String l : Files.readAllLines(appRTxt)) {
            String[] parts = l.split(" ", 4);
            if (parts.length < 4) continue;
            values.put(parts[1] + " " + parts[2], parts[3]);
            kinds.put(parts[1] + " " + parts[2], parts[0]);
        }
        // Seeded with the packages whose R aapt already writes; add returning false also skips a
        // library listed twice.
        Set<String> done = new HashSet<>(Arrays.asList(APP_PACKAGE));
        done.addAll(Arrays.asList(EXTRA_PACKAGES.split(":")));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            // A TreeMap orders the inner classes by resource type.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String l : Files.readAllLines(Paths.get(lib[1]))) {
                String[] parts = l.split(" ", 4);
                if (parts.length < 4) continue;
                String key = parts[1] + " " + parts[2];
                String v = values.get(key);
                // Library entries that the app's R.txt lacks are dropped, so every value comes
                // from aapt's final numbering.
                if (v == null) continue;
                // The Java type comes from the app's line, not the library's.
                String javaType = kinds.get(key);
                byType.computeIfAbsent(parts[1], k -> new StringBuilder())
                        .append("    public static final ").append(javaType).append(" ").append(parts[2]).append(" = ")
                        .append(javaType.equals("int[]") ? v.replace("{", "{ ").replace("}", " }") : v).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + lib[0] + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            sb.append("}\n");
            // The package gives the path, e.g. com.a.b writes com/a/b/R.java under genR.
            Path out = genR.resolve(lib[0].replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- helpers ----

    static String stampOf(List<Path> aars, String manifest, String baseUrl, String fw) throws IOException {
        StringBuilder sb = new StringBuilder(manifest.hashCode() + baseUrl + fw + "\n");
        // AARs count by name and size only, so replacing one with another of the same size goes
        // unnoticed.
        for (Path a : aars) sb.append(a.getFileName()).append(Files.size(a)).append('\n');
        // src/build is included so that changes to this tool or to excluded.txt also force a
        // regeneration.
        for (String dir : new String[]{"src/main/res", "src/main/assets", "src/build"}) {
            Path d = Paths.get(dir);
            if (!Files.isDirectory(d)) continue;
            try (var s = Files.walk(d)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().toList())
                    sb.append(p).append(Files.getLastModifiedTime(p).toMillis()).append(Files.size(p)).append('\n');
            }
        }
        // The stamp is the hex hash of the listing followed by its length.
        return Integer.toHexString(sb.toString().hashCode()) + sb.length();
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // Sorting keeps AAR order, and so the stamp and -S order, the same from run to run.
        try (var s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList(); }
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS makes a broken symbolic link still count as existing, so it gets deleted.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (var s = Files.walk(p)) {
            // Reverse order deletes children before their parent folders.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}

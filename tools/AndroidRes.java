/*
 * Rewrites the AARs' resources into a form the old aapt accepts, then runs aapt once and prepares
 * what Robolectric loads. main reads key=value arguments into A and reads the framework's resource
 * names first, because fwKnows answers from them. It collects every macro across all AARs before
 * rewriting any file, then rewrites each AAR's res into out/res and adds a folder for the fw_stub_
 * resources that rewriteRefs recorded. After aapt it writes BuildConfig, patches each generated
 * R.java and overlays test assets onto a copy of the package. The static maps and sets are filled
 * by earlier steps and read by later ones, so the order in main must stay.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Resource step of the Maven build (run by exec-maven-plugin as "java tools/AndroidRes.java key=value ...",
 * JDK source launcher, no dependencies).
 *
 * Debian's aapt (v1, Android 10) against Debian's framework-res.apk (API 29) rejects some things that today's
 * AARs contain because they were made for aapt2 and newer frameworks. Each AAR's res/ is copied to
 * target/android/res/NAME and rewritten, with exactly the meaning aapt2 would give it:
 *   <id name="x"/>                     -> <item type="id" name="x"/>        (aapt1 knows only the long form)
 *   <macro name="m">V</macro>          -> removed; every @macro/m replaced by V (aapt2 inlines macros too)
 *   the same <attr> twice in one declare-styleable -> once                  (aapt2 merges them)
 * and, for what API 29 does not know (android:lStar, android:clipToOutline, @android:color/system_*, ...):
 *   <attr name="android:X"/> in a declare-styleable -> removed for aapt, then put back into every generated
 *       R.java with its real id from android-all (array entry + index field), so library code that reads
 *       R.styleable.Foo_android_X finds it and gets the real attribute at runtime (sdk 35)
 *   style items and XML attributes android:X  -> dropped (logged)
 *   references @android:type/name             -> replaced by a stand-in resource @type/fw_stub_name (logged)
 * Then runs aapt once over src/main/res plus all AAR res folders (class-path order, --auto-add-overlay),
 * with --extra-packages for every AAR package that has resources, and writes Robolectric's test_config.
 */
public class AndroidRes {
    static final Map<String, String> A = new HashMap<>();
    static final Set<String> fwNames = new HashSet<>();              // "attr/lStar", "color/white", ...
    /**
     * Macro name to its trimmed body, gathered from every AAR; a name defined twice keeps the body
     * read last in class-path order.
     */
    static final Map<String, String> macros = new HashMap<>();
    static final Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>(); // styleable -> android attr names
    /**
     * Sorted, so fw_stub.xml lists its entries in the same order on every run.
     */
    static final Set<String> stubRefs = new TreeSet<>();                // "color/system_neutral1_600"
    static final List<String> log = new ArrayList<>();
    static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:(attr|color|dimen|drawable|style|string|id|integer|bool|layout|anim|animator|interpolator|array|fraction|mipmap|raw|font)/)?([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so values may contain '='; an argument without
        // '=' makes substring throw, and a repeated key keeps its last value.
        for (String a : args) { int i = a.indexOf('='); A.put(a.substring(0, i), a.substring(i + 1)); }
        // Without an aapt key, the aapt found on the PATH is run.
        String aapt = A.getOrDefault("aapt", "aapt");
        Path fw = Paths.get(A.get("framework"));
        Path out = Paths.get(A.get("out"));
        Path gen = Paths.get(A.get("gen"));
        // Must come before any rewriting, because fwKnows answers from the names collected here.
        readFramework(aapt, fw);

        // AAR folders in class-path order
        List<Path> aarDirs = new ArrayList<>();
        for (String f : A.get("aarFiles").split(File.pathSeparator)) {
            // Blank entries, from an empty list or a doubled separator, are skipped.
            if (f.isBlank()) continue;
            // An AAR file foo-1.0.aar is looked for as the folder foo-1.0-aar under aars, and it
            // is skipped when that folder has no res.
            String name = Paths.get(f).getFileName().toString().replaceAll("\\.aar$", "") + "-aar";
            Path d = Paths.get(A.get("aars"), name);
            if (Files.isDirectory(d.resolve("res"))) aarDirs.add(d);
        }
        // pass 1: macros (global, any library may use another's)
        for (Path d : aarDirs) collectMacros(d.resolve("res"));
        // pass 2: rewrite copies
        Path resOut = out.resolve("res");
        // Cleared first, so files from an earlier run don't mix with the new copies.
        deleteTree(resOut);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path d : aarDirs) {
            // Each AAR gets its own folder, named after its unpacked folder, so equal file names
            // in two libraries don't collide.
            Path dst = resOut.resolve(d.getFileName().toString());
            rewriteTree(d.resolve("res"), dst);
            resDirs.add(dst);
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // Each package is kept once, in first-seen order; an AAR without a manifest package
            // adds none.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }
        // stand-ins for framework resources newer than framework-res.apk
        if (!stubRefs.isEmpty()) {
            Path stub = resOut.resolve("zz-framework-stand-ins/values/fw_stub.xml");
            Files.createDirectories(stub.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String r : stubRefs) {
                // Each entry is "type/name": "color/system_neutral1_600" becomes <color
                // name="fw_stub_system_neutral1_600"> with a fixed value. Types with no literal
                // here, such as drawable or style, become an <item> of that type pointing to
                // @null.
                String type = r.substring(0, r.indexOf('/')), n = r.substring(r.indexOf('/') + 1);
                String v = switch (type) {
                    case "color" -> "#FF808080"; case "dimen" -> "0dp"; case "integer" -> "0"; case "bool" -> "false";
                    case "string" -> ""; default -> null; };
                if (v != null) sb.append("  <").append(type).append(" name=\"fw_stub_").append(n).append("\">").append(v).append("</").append(type).append(">\n");
                else sb.append("  <item type=\"").append(type).append("\" name=\"fw_stub_").append(n).append("\" format=\"reference\">@null</item>\n");
            }
            Files.writeString(stub, sb.append("</resources>\n").toString());
            resDirs.add(stub.getParent().getParent());
        }

        // aapt
        deleteTree(gen);
        // gen was emptied just before, so only this run's R and BuildConfig files end up in it.
        Files.createDirectories(gen);
        Path apk = Paths.get(A.get("apk"));
        Files.createDirectories(apk.getParent());
        // -f overwrites and -m puts R.java into package folders under -J; --auto-add-overlay lets
        // later -S folders add resources the earlier ones lack. The app's own res is the first -S.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", A.getOrDefault("minSdk", "24"), "--target-sdk-version", A.getOrDefault("targetSdk", "35"),
                "-M", A.get("manifest"), "-I", fw.toString(), "-S", A.get("appRes")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (A.containsKey("assets") && Files.isDirectory(Paths.get(A.get("assets")))) { cmd.add("-A"); cmd.add(A.get("assets")); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        // Written before aapt runs, so the exact command is on disk even when aapt fails.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // The output is read to its end before waitFor, so aapt can't block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt's merged output is shown only on failure, and then the build stops.
        if (rc != 0) { System.err.println(aaptOut); throw new RuntimeException("aapt failed, rc=" + rc); }

        // BuildConfig, as Android's build writes it beside R (the app reads BUILD_TYPE)
        Path bc = gen.resolve(A.get("package").replace('.', '/')).resolve("BuildConfig.java");
        // With package "a.b" this is gen/a/b/BuildConfig.java; writeString makes no folders, so it
        // relies on aapt having written R.java into that same folder.
        Files.writeString(bc, "package " + A.get("package") + ";\n\npublic final class BuildConfig {\n"
                + "    public static final String BUILD_TYPE = \"" + A.getOrDefault("buildType", "debug") + "\";\n}\n");

        // put the dropped framework attributes back into the styleables of every R.java
        if (!droppedStyleableAttrs.isEmpty()) patchR(gen, realFrameworkAttrIds());

        // tests and runs read a copy of the .ap_ whose assets are overlaid by testAssets (e.g. a DNS list on loopback)
        Path testAssets = A.containsKey("testAssets") ? Paths.get(A.get("testAssets")) : null;
        if (testAssets != null && Files.isDirectory(testAssets)) {
            // The .ap_ that aapt wrote stays as it is; the overlay goes into a copy beside it, and
            // apk then names the copy so the test config points at it.
            Path testApk = apk.resolveSibling("resources-test.ap_");
            Files.copy(apk, testApk, StandardCopyOption.REPLACE_EXISTING);
            try (FileSystem zip = FileSystems.newFileSystem(testApk); Stream<Path> s = Files.walk(testAssets)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // A file testAssets/x/y.json lands at assets/x/y.json inside the zip,
                    // replacing any file already at that path.
                    Path t = zip.getPath("assets", testAssets.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            apk = testApk;
        }
        // Robolectric binary-resources config
        Path tc = Paths.get(A.get("testConfig"));
        Files.createDirectories(tc.getParent());
        // When test assets were overlaid, the resource package named here is the test copy.
        Files.writeString(tc, "android_merged_manifest=" + Paths.get(A.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + A.get("package") + "\n");
        // Written on every run, and empty when nothing was rewritten.
        Files.write(out.resolve("rewrites.log"), log);
        System.out.println("[AndroidRes] " + resDirs.size() + " library res folders, " + packages.size() + " R packages, "
                + macros.size() + " macros inlined, " + log.size() + " rewrites (see " + out.resolve("rewrites.log") + ")");
    }

    // ---------- framework ----------
    static void readFramework(String aapt, Path fw) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
        // Matches dump lines such as "spec resource 0x... android:color/white:" and keeps
        // "color/white".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:(\\w+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) fwNames.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        // Only the name count is checked, not aapt's exit code: fewer than 1000 names is taken to
        // mean the framework was not read, and the build stops.
        if (fwNames.size() < 1000) throw new RuntimeException("could not read " + fw);
    }

    static Map<String, Integer> realFrameworkAttrIds() throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        // The parent loader is null, so android.R$attr comes only from the android-all jar and not
        // from this program's class path. false skips class initialisation, and each static int
        // field maps an attribute name such as lStar to its real id.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(A.get("androidAll")).toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (var f : c.getFields()) if (f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
        }
        return ids;
    }

    static boolean fwKnows(String type, String name) {
        // Attribute names starting with __ always count as known.
        if (type.equals("attr") && (name.startsWith("__") )) return true;
        // A name is known when the dump holds it as given or with its dots turned into
        // underscores, so a.b also matches a_b.
        return fwNames.contains(type + "/" + name.replace('.', '_')) || fwNames.contains(type + "/" + name);
    }

    // ---------- rewriting ----------
    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside values folders (values, values-v21, ...) are searched
            // for macros.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Document d = parse(f);
                NodeList l = d.getDocumentElement().getElementsByTagName("macro");
                for (int i = 0; i < l.getLength(); i++) {
                    Element e = (Element) l.item(i);
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static void rewriteTree(Path src, Path dst) throws Exception {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is kept, so res/layout/x.xml lands at dst/layout/x.xml.
                Path t = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                String folder = f.getParent().getFileName().toString();
                // Non-XML files, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                Document d = parse(f);
                // Files in values folders get the values rewrites; every other XML file goes
                // through rewriteXml.
                boolean changed = folder.startsWith("values") ? rewriteValues(d, f) : rewriteXml(d.getDocumentElement(), f);
                // Only changed documents are written out again; untouched ones are copied byte for
                // byte and keep their formatting.
                if (changed) write(d, t); else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean rewriteValues(Document d, Path f) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        // children returns a separate list, so removing or replacing elements inside the loop
        // doesn't disturb it.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            // Its body is already in macros from pass 1, and rewriteRefs inlines every use.
            if (tag.equals("macro")) { root.removeChild(e); changed = true; continue; }
            if (tag.equals("id")) {                                   // <id name="x"/> -> <item type="id" name="x"/>
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e); changed = true; continue;
            }
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {   // aapt1: fractions only as <item type="dimen">
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e); changed = true; continue;
            }
            if (tag.equals("declare-styleable")) {
                // Names seen so far in this one styleable; the same name in another styleable is
                // not a duplicate.
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String n = a.getAttribute("name");
                    if (n.startsWith("android:") && a.hasAttribute("format")) {   // aapt1 reads this as a re-definition
                        a.removeAttribute("format"); changed = true; log.add("format dropped on " + n + " in " + e.getAttribute("name") + " (" + f + ")");
                    }
                    // A later copy with no children is removed; a copy holding enum or flag
                    // children stays even when repeated.
                    if (!seen.add(n) && !a.hasChildNodes()) { e.removeChild(a); changed = true; log.add("dup attr " + n + " in " + e.getAttribute("name") + " (" + f + ")"); continue; }
                    // An android attribute the framework lacks is removed for aapt and recorded
                    // under its styleable: android:lStar in a styleable Foo gives Foo to {lStar},
                    // which patchR later puts back.
                    if (n.startsWith("android:") && !fwKnows("attr", n.substring(8))) {
                        e.removeChild(a); changed = true;
                        droppedStyleableAttrs.computeIfAbsent(e.getAttribute("name"), k -> new TreeSet<>()).add(n.substring(8));
                        log.add("styleable " + e.getAttribute("name") + ": android:" + n.substring(8) + " unknown to framework-res, re-added to R.java (" + f + ")");
                    }
                }
                // Styleables skip rewriteText below, so any references inside them are left as
                // written.
                continue;
            }
            if (tag.equals("style")) {
                for (Element it : children(e)) {
                    String n = it.getAttribute("name");
                    // A style item setting an android attribute the framework lacks is dropped;
                    // the items that remain have their value references rewritten by rewriteText
                    // below.
                    if (n.startsWith("android:") && !fwKnows("attr", n.substring(8))) {
                        e.removeChild(it); changed = true; log.add("style " + e.getAttribute("name") + ": dropped item " + n + " (" + f + ")");
                    }
                }
                String parent = e.getAttribute("parent");
                if (parent.startsWith("@android:style/") || parent.startsWith("android:")) {
                    // The parent name follows the / or the :, so "@android:style/Theme.Foo" and
                    // "android:Theme.Foo" both give "Theme.Foo"; an unknown one is cleared to an
                    // empty parent.
                    String pn = parent.substring(parent.indexOf(parent.startsWith("@") ? '/' : ':') + 1);
                    if (!fwKnows("style", pn)) { e.setAttribute("parent", ""); changed = true; log.add("style " + e.getAttribute("name") + ": parent " + parent + " unknown, cleared (" + f + ")"); }
                }
            }
            // Every values element that reaches here, styles included, has its text references
            // rewritten.
            changed |= rewriteText(e, f);
        }
        return changed;
    }

    /** layouts, colors, drawables, xml: drop unknown android: attributes, rewrite references */
    static boolean rewriteXml(Element e, Path f) {
        boolean changed = false;
        NamedNodeMap at = e.getAttributes();
        // Runs backwards because removing an attribute shrinks the map, and a forward index would
        // then skip the attribute after it.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            // The android namespace is tested both by URI and by literal prefix; the xmlns:android
            // declaration matches neither, so it stays.
            if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) || a.getName().startsWith("android:")) {
                String local = a.getName().substring(a.getName().indexOf(':') + 1);
                if (!fwKnows("attr", local)) { e.removeAttributeNode(a); changed = true; log.add("dropped attribute android:" + local + " (" + f + ")"); continue; }
            }
            // Attributes that stay, in any namespace, have their values passed through
            // rewriteRefs.
            String v = a.getValue(), nv = rewriteRefs(v, f);
            if (!nv.equals(v)) { a.setValue(nv); changed = true; }
        }
        // Child elements are rewritten recursively, and text content is rewritten as well, as in
        // <item>@android:color/x</item>.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) changed |= rewriteXml((Element) c, f);
            else if (c.getNodeType() == Node.TEXT_NODE) {
                String v = c.getNodeValue(), nv = rewriteRefs(v, f);
                if (!nv.equals(v)) { c.setNodeValue(nv); changed = true; }
            }
        }
        return changed;
    }

    /**
     * Like rewriteXml but for text nodes only, because values attributes such as name and parent
     * are handled in rewriteValues.
     */
    static boolean rewriteText(Element e, Path f) {
        boolean changed = false;
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) changed |= rewriteText((Element) c, f);
            else if (c.getNodeType() == Node.TEXT_NODE) {
                String v = c.getNodeValue(), nv = rewriteRefs(v, f);
                if (!nv.equals(v)) { c.setNodeValue(nv); changed = true; }
            }
        }
        return changed;
    }

    static String rewriteRefs(String v, Path f) {
        // Matching uses the trimmed value, but an unmatched value comes back untouched, whitespace
        // included.
        String t = v.trim();
        // Outside values folders "@id/title" becomes "@+id/title"; in values files @id references
        // stay as written.
        if (t.startsWith("@id/") && !f.getParent().getFileName().toString().startsWith("values"))
            return "@+" + t.substring(1);                            // aapt1 wants the id declared before a forward use
        if (t.startsWith("@macro/")) {
            String m = macros.get(t.substring(7));
            if (m == null) throw new RuntimeException("unknown macro " + t + " in " + f);
            // The body is rewritten again, so a macro whose body is another macro or an unknown
            // android reference is rewritten too; an unknown macro stops the build.
            return rewriteRefs(m, f);
        }
        Matcher m = ANDROID_REF.matcher(t);
        // Only a value that is one typed android reference and nothing else is considered;
        // surrounding text or a missing type leaves it as is.
        if (m.matches() && m.group(2) != null) {
            String type = m.group(2), name = m.group(3);
            if (!fwKnows(type, name)) {
                // An unknown theme attribute such as "?android:attr/x" has nothing to point at, so
                // it becomes @null.
                if (m.group(1).equals("?")) { log.add("theme ref " + t + " unknown, replaced by @null (" + f + ")"); return "@null"; }
                stubRefs.add(type + "/" + name);
                log.add("ref " + t + " unknown, replaced by @" + type + "/fw_stub_" + name + " (" + f + ")");
                // "@android:color/system_accent1_100" becomes "@color/fw_stub_system_accent1_100",
                // and the stubRefs entry makes main write that resource.
                return "@" + type + "/fw_stub_" + name;
            }
        }
        return v;
    }

    // ---------- R.java patch ----------
    static void patchR(Path gen, Map<String, Integer> realIds) throws IOException {
        List<Path> rs;
        // Every R.java under gen: the app's and one for each extra package.
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String src = Files.readString(r);
            // Styleable keys have their dots turned into underscores, as R field names do, so
            // "Foo.Bar" is patched as Foo_Bar; an R.java without that styleable stays unchanged.
            for (var en : droppedStyleableAttrs.entrySet()) src = patchStyleable(src, en.getKey().replace('.', '_'), en.getValue(), realIds);
            Files.writeString(r, src);
        }
    }

    static String patchStyleable(String src, String styleable, Set<String> attrs, Map<String, Integer> realIds) {
        Matcher am = Pattern.compile("public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{([^}]*)\\};").matcher(src);
        if (!am.find()) return src;
        List<Integer> old = new ArrayList<>();
        // Integer.decode reads the hex entries aapt writes; blank pieces from an empty array are
        // skipped.
        for (String s : am.group(1).split(",")) if (!s.isBlank()) old.add(Integer.decode(s.trim()));
        List<Integer> ids = new ArrayList<>(old);
        Map<Integer, String> added = new HashMap<>();
        for (String a : attrs) {
            Integer id = realIds.get(a);
            // An attribute the android-all jar lacks has no id to put back, so the build stops.
            if (id == null) throw new RuntimeException("android.R.attr." + a + " not in android-all");
            ids.add(id); added.put(id, a);
        }
        // Kept ascending like aapt's arrays. Android attribute ids are lower than library ones, so
        // re-added ids land at the front and every old index shifts: old {a, b} plus one android
        // id gives it index 0, and a and b indexes 1 and 2.
        Collections.sort(ids);
        String arr = "public static final int[] " + styleable + " = {\n            "
                + ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + "\n        };";
        StringBuilder sb = new StringBuilder(src.substring(0, am.start())).append(arr);
        String rest = src.substring(am.end());
        // index fields of this styleable: "public static final int <styleable>_<attr> = <n>;"
        Matcher fm = Pattern.compile("public static final int " + Pattern.quote(styleable) + "_(\\w+) = (\\d+);").matcher(rest);
        // The search stops at the next int[] declaration, since this styleable's index fields sit
        // between its array and the next array.
        int next = rest.indexOf("public static final int[] ");   // fields of the following styleable start after its array
        if (next >= 0) fm.region(0, next);
        StringBuilder rb = new StringBuilder();
        Set<String> names = new HashSet<>();
        while (fm.find()) {
            int n = Integer.parseInt(fm.group(2));
            names.add(fm.group(1));
            // An index beyond the old array is left as it was.
            if (n >= old.size()) { fm.appendReplacement(rb, Matcher.quoteReplacement(fm.group())); continue; }
            // Index n is replaced by the new position of the id it pointed to; with one android id
            // added in front, old index 0 becomes 1.
            fm.appendReplacement(rb, Matcher.quoteReplacement("public static final int " + styleable + "_" + fm.group(1) + " = " + ids.indexOf(old.get(n)) + ";"));
        }
        fm.appendTail(rb);
        StringBuilder extra = new StringBuilder();
        // A field is written for each re-added attribute unless one of that name already exists;
        // these go between the new array and the rewritten old fields.
        for (var en : added.entrySet())
            if (!names.contains("android_" + en.getValue()))
                extra.append("\n        /** re-added by tools/AndroidRes.java: android:").append(en.getValue()).append(" is newer than framework-res.apk */\n")
                     .append("        public static final int ").append(styleable).append("_android_").append(en.getValue()).append(" = ").append(ids.indexOf(en.getKey())).append(";");
        return sb.append(extra).append(rb).toString();
    }

    // ---------- helpers ----------
    static String manifestPackage(Path m) throws Exception {
        // A missing manifest, or a root without a package attribute, gives null, so that AAR adds
        // no --extra-packages entry.
        if (!Files.exists(m)) return null;
        String p = parse(m).getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only element children are kept; text and comment nodes are skipped.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets rewriteXml compare attribute namespace URIs.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path t) throws Exception {
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        tr.transform(new DOMSource(d), new StreamResult(t.toFile()));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order deletes files before the folders that hold them.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}

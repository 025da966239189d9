// The build's Android step, run by exec-maven-plugin before compilation (see README.md):
// unpacks the AAR libraries, makes their resources readable by Debian's aapt (v1), adds the
// framework resources newer than framework-res.apk, merges the manifests, runs aapt once for R and
// the resources apk, writes each library's R class, and points Robolectric at the result.
// Arguments: <project dir> <android-all jar>. Does nothing when its inputs have not changed.

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The state lives in static fields that main sets before calling any helper, and each run redoes
 * every step unless the stamp check returns early.
 */
public class AndroidResources {
    static final String APP_PACKAGE = "fm.libro.presentation";
    static final String CORE_PACKAGE = "fm.libro.core";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * The paths are assigned once at the start of main. frameworkExtension resolves its output
     * under work, so it needs main to have set it first.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path androidAll = Paths.get(args[1]);
        target = base.resolve("target");
        work = target.resolve("android");

        // Both lists are sorted by path. A test AAR whose file name also appears among the main
        // ones is left out, so that library is unpacked once, into classes. The match is by file
        // name only.
        List<Path> mainAars = list(target.resolve("aars/main"));
        Set<String> mainNames = new HashSet<>();
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());
        List<Path> testAars = new ArrayList<>();
        for (Path p : list(target.resolve("aars/test")))
            if (!mainNames.contains(p.getFileName().toString())) testAars.add(p);

        // The stamp also covers this tool's own source, so editing the tool makes the next build
        // regenerate everything.
        String stamp = stamp(mainAars, testAars, base.resolve("src/main/res"),
                base.resolve("src/main/AndroidManifest.xml"), base.resolve("tools/AndroidResources.java"));
        Path stampFile = work.resolve("stamp");
        // The config file lives under test-classes, which can be cleaned while target/android
        // survives, so the stamp alone is not enough to skip the run.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("Android resources are up to date");
            return;
        }
        // The folder is emptied first, so resources of an AAR that is no longer listed do not
        // linger.
        deleteTree(work);
        Files.createDirectories(work);

        // Library classes and resources
        List<Path> resDirs = new ArrayList<>();
        // The TreeMap orders the R classes by package. Each LinkedHashSet keeps R.txt order and
        // holds each "type name" pair once, even when two AARs share a package.
        Map<String, Set<String>> librarySymbols = new TreeMap<>();
        List<Document> libraryManifests = new ArrayList<>();
        List<Path> all = new ArrayList<>(mainAars);
        all.addAll(testAars);
        for (Path aar : all) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Main AARs unpack their classes into classes and test AARs into test-classes.
            Path classesOut = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Path res = work.resolve("res/" + name);
                String pkg = null;
                // Library manifests are collected in AAR order, and mergeManifests later appends
                // their children in that order.
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classesOut, name);
                    } else if (n.startsWith("res/")) {
                        copyResource(zip.getInputStream(e), res, n.substring(4));
                    } else if (n.equals("AndroidManifest.xml")) {
                        Document doc = parse(zip.getInputStream(e));
                        pkg = doc.getDocumentElement().getAttribute("package");
                        libraryManifests.add(doc);
                    }
                }
                ZipEntry rTxt = zip.getEntry("R.txt");
                // pkg stays null when the AAR has no manifest. Such an AAR, or one whose package
                // is the app's, gets no R class of its own, since aapt's -J already writes the
                // app's R.
                if (pkg != null && rTxt != null && !pkg.equals(APP_PACKAGE)) {
                    Set<String> symbols = librarySymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                    // Each R.txt line has the form "int id foo 0x7f0b0001", and only "id foo" is
                    // kept. "int[] styleable Bar { ... }" gives "styleable Bar". The library's own
                    // id values are discarded in favour of those aapt assigns later.
                    for (String line : new String(zip.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                        String[] f = line.trim().split(" ");
                        if (f.length >= 3) symbols.add(f[1] + " " + f[2]);
                    }
                }
                // The folder exists only if copyResource wrote at least one res/ entry.
                if (Files.isDirectory(res)) resDirs.add(res);
            }
        }
        Path appRes = work.resolve("res/app");
        Path srcRes = base.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) {
            try (Stream<Path> files = Files.walk(srcRes)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String rel = srcRes.relativize(p).toString().replace(File.separatorChar, '/');
                    try (InputStream in = Files.newInputStream(p)) { copyResource(in, appRes, rel); }
                }
            }
        }
        // The folder is created even when src/main/res is missing, so the -S argument always names
        // a directory.
        Files.createDirectories(appRes);
        // aapt v1 lets the first -S directory win when several define the same resource, so
        // putting the app first lets its resources override those of the libraries.
        resDirs.add(0, appRes);
        // Macros are replaced only after every folder is copied, so a macro defined in one library
        // resolves references in another.
        replaceMacros(resDirs);

        // Framework resources newer than API 29
        Path frameworkExt = frameworkExtension(resDirs, androidAll);

        // Merged manifest
        Path manifest = work.resolve("AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libraryManifests, manifest);

        // aapt: R for the app and core packages, R.txt with the final ids, and the resources apk
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        Path apk = work.resolve("resources.ap_");
        // -m puts R under package folders in -J, --extra-packages writes a second R with the same
        // ids for the core package, and --output-text-symbols writes R.txt into the symbols
        // folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Both -I includes are needed: framework-ext supplies the android: attrs and colors that
        // framework-res.apk lacks.
        cmd.addAll(List.of("-I", frameworkExt.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "--extra-packages", CORE_PACKAGE, "-F", apk.toString()));
        run(cmd);

        Map<String, String> finalIds = new LinkedHashMap<>();
        Map<String, String> finalTypes = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable array such as "{ 0x7f010000, 0x7f010001 }" whole in
            // f[3] despite its spaces. Shorter lines are skipped.
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            finalIds.put(f[1] + " " + f[2], f[3]);
            finalTypes.put(f[1] + " " + f[2], f[0]);
        }
        // Each library R gets the app's final ids, so library code and app resources agree at run
        // time.
        for (Map.Entry<String, Set<String>> lib : librarySymbols.entrySet()) {
            writeLibraryR(gen, lib.getKey(), lib.getValue(), finalIds, finalTypes);
        }

        // Robolectric's view of the build
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // The stamp is written last, so a run that fails midway leaves no matching stamp and the
        // next build starts over.
        Files.writeString(stampFile, stamp);
    }

    /**
     * A missing folder gives an empty list. Only .aar files are kept, sorted, so the unpack order
     * and the stamp are stable.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            List<Path> out = new ArrayList<>();
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(out::add);
            return out;
        }
    }

    /**
     * Each file contributes "path size mtime-millis" on its own line. Folders are walked
     * recursively, a plain file yields itself and missing paths add nothing, so any added,
     * removed, resized or touched file changes the string.
     */
    static String stamp(List<Path> mainAars, List<Path> testAars, Path... more) throws IOException {
        StringBuilder sb = new StringBuilder();
        List<Path> all = new ArrayList<>(mainAars);
        all.addAll(testAars);
        all.addAll(Arrays.asList(more));
        for (Path p : all) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                s.filter(Files::isRegularFile).sorted().forEach(f -> {
                    try {
                        sb.append(f).append(' ').append(Files.size(f)).append(' ')
                                .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                    } catch (IOException e) { throw new UncheckedIOException(e); }
                });
            }
        }
        return sb.toString();
    }

    /** Unpacks a jar into the classes folder; kotlin_module files get a name unique to the AAR. */
    static void unpackJar(InputStream jar, Path out, String aarName) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // These entries are per-jar metadata, and in a folder shared by all jars they would
            // overwrite each other.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                n = "META-INF/" + aarName + "-" + n.substring(9);
            Path dest = out.resolve(n);
            Files.createDirectories(dest.getParent());
            // Files.copy reads the stream only up to the end of the current entry.
            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies one resource file, rewriting the aapt2-only syntax of XML files into aapt v1's. */
    static void copyResource(InputStream in, Path resRoot, String rel) throws IOException {
        // dir is the first path segment, for example "values-v21" for "values-v21/values.xml", and
        // it is empty for a file at the root.
        String dir = rel.contains("/") ? rel.substring(0, rel.indexOf('/')) : "";
        // Only the unqualified folder is moved: "navigation/nav.xml" becomes "xml" + "/nav.xml". A
        // folder such as "navigation-v21" stays as it is.
        if (dir.equals("navigation")) rel = "xml" + rel.substring(10);
        Path dest = resRoot.resolve(rel);
        Files.createDirectories(dest.getParent());
        if (!rel.endsWith(".xml")) {
            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        // <id> tags become <item type="id">, percentage dimens become <item type="dimen">, the
        // format is dropped from redeclared android: attrs, and @navigation/ references follow the
        // folder move to @xml/.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen(\\s+name=\"[^\"]+\"\\s*)>([-0-9.]+%)</dimen>", "<item type=\"dimen\"$1>$2</item>")
                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"")
                .replace("@navigation/", "@xml/");
        // Outside values folders, an attribute value beginning with @id/ becomes @+id/, which
        // declares the id where it is used. Other references to the id are left as they are.
        if (!dir.startsWith("values")) xml = xml.replace("=\"@id/", "=\"@+id/");
        Files.writeString(dest, xml);
    }

    /**
     * A macro value cannot contain '<', and the whitespace after the closing tag is consumed, so
     * removing a definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");

    /** Drops every macro definition and puts its value in place of each @macro/ reference. */
    static void replaceMacros(List<Path> resDirs) throws IOException {
        // The map is shared by all folders, so a name defined in several files keeps the value
        // from the last file walked, and the app folder is walked first.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        for (Path p : xmls) {
            String xml = Files.readString(p);
            if (!xml.contains("<macro")) continue;
            Matcher m = MACRO.matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // Only files that contained a definition are rewritten.
            Files.writeString(p, MACRO.matcher(xml).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String xml = Files.readString(p);
            if (!xml.contains("@macro/")) continue;
            // The loop repeats because a macro value may itself hold @macro/ references. A
            // reference to a name that is never defined makes macros.get give null, and
            // quoteReplacement then throws.
            while (xml.contains("@macro/")) {
                xml = ref.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            Files.writeString(p, xml);
        }
    }

    /**
     * "android:textColor=" in a layout gives attr/textColor.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("android:([A-Za-z0-9_]+)\\s*=");
    /**
     * Matches style items and attr declarations that name an android: attr, for example <item
     * name="android:foo">.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("<(?:item|attr)\\s+name=\"android:([A-Za-z0-9_]+)\"");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");

    /**
     * Builds framework-ext.apk: the android: resources the libraries use that framework-res.apk
     * (API 29) lacks, with their real ids read from android-all.
     */
    static Path frameworkExtension(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // Lines of the form "spec resource 0x... android:attr/foo:" give "attr/foo".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
        for (String line : runForOutput(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        Set<String> wanted = new TreeSet<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                    String xml = Files.readString(p);
                    for (Matcher m = ANDROID_ATTR.matcher(xml); m.find(); ) wanted.add("attr/" + m.group(1));
                    for (Matcher m = ANDROID_ITEM.matcher(xml); m.find(); ) wanted.add("attr/" + m.group(1));
                    for (Matcher m = ANDROID_REF.matcher(xml); m.find(); )
                        wanted.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
                }
            }
        }
        // What remains is what the resources reference but framework-res.apk does not define.
        wanted.removeAll(known);
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder defs = new StringBuilder("<resources>\n");
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String w : wanted) {
                String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
                // Only attrs and colors are generated; any other missing type is skipped.
                if (!type.equals("attr") && !type.equals("color")) continue;
                int id;
                try {
                    // With a null parent the loader sees android-all's android.R only and not the
                    // build's classpath. A name without a field there is skipped.
                    id = loader.loadClass("android.R$" + type).getField(name).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                // public.xml pins each resource to android-all's id, so references compiled
                // against it match what Robolectric loads. %08x pads, so id 0x10 is written as
                // 0x00000010.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                if (type.equals("attr")) {
                    // lStar is declared as a float. Every other attr gets a broad union of
                    // formats, so any value a style gives it compiles.
                    defs.append("  <attr name=\"").append(name).append("\" format=\"")
                            .append(name.equals("lStar") ? "float" : "reference|color|boolean|integer|float|dimension|string")
                            .append("\"/>\n");
                } else {
                    // A color gets a placeholder value because only its name and pinned id are
                    // used.
                    defs.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
                }
            }
        }
        Path dir = work.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), defs + "</resources>\n");
        // The package "android" puts these resources in the android: namespace.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-ext.apk");
        // aapt's -x builds the apk with the framework's package id 0x01, which the pinned ids
        // need.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** The app's manifest with each library's permissions and application children added. */
    static void mergeManifests(Path appManifest, List<Document> libraries, Path out) throws Exception {
        Document app = parse(Files.newInputStream(appManifest));
        Element root = app.getDocumentElement();
        // The first application element of the app manifest receives the library children. Without
        // one, permissions are appended at the end, and the first library application child makes
        // appendChild throw.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Document lib : libraries) {
            for (Node n = lib.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                String tag = n.getNodeName();
                if (tag.equals("permission") || tag.equals("uses-permission")) {
                    // Library permissions go before application, in the order the libraries were
                    // read.
                    root.insertBefore(importClean(app, n), application);
                } else if (tag.equals("application")) {
                    // Every element child of a library's application element is appended. Nothing
                    // is de-duplicated, so a component declared by two libraries appears twice.
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element) application.appendChild(importClean(app, c));
                }
            }
        }
        StringWriter text = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(text));
        // ${applicationId} placeholders from library manifests, such as provider authorities,
        // become the app package in the serialized text.
        Files.writeString(out, text.toString().replace("${applicationId}", APP_PACKAGE));
    }

    static Node importClean(Document into, Node node) {
        // The deep copy belongs to the app document, so it can be inserted there.
        Node copy = into.importNode(node, true);
        stripTools(copy);
        return copy;
    }

    static void stripTools(Node node) {
        if (node instanceof Element) {
            NamedNodeMap attrs = node.getAttributes();
            // The loop runs backwards because removing an attribute shifts the indexes of the ones
            // after it. Both attributes in the tools namespace and the xmlns declaration whose
            // value is that URI are removed.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue()))
                    ((Element) node).removeAttributeNode(a);
            }
        }
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) stripTools(c);
    }

    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets stripTools see the tools namespace through
        // getNamespaceURI.
        f.setNamespaceAware(true);
        // try (in) closes the stream after parsing, so callers pass fresh streams they do not
        // close.
        try (in) { return f.newDocumentBuilder().parse(in); }
    }

    /** A library's R: the symbols of its own R.txt, with the ids that aapt gave them in the app. */
    static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> ids,
                              Map<String, String> types) throws IOException {
        // The TreeMap orders the nested classes by type name, such as attr, id and styleable.
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String s : symbols) {
            String value = ids.get(s);
            // Symbols with no id in the final R.txt are dropped, so the generated R lists only
            // what aapt assigned.
            if (value == null) continue;
            String cls = s.substring(0, s.indexOf(' ')), name = s.substring(s.indexOf(' ') + 1);
            // ids and types are filled from the same lines, so a key with a value also has a type.
            String javaType = types.get(s).equals("int[]") ? "int[]" : "int";
            // "{0x7f010001}" becomes "{ 0x7f010001 }".
            if (javaType.equals("int[]")) value = value.replace("{", "{ ").replace("}", " }");
            // This produces lines such as "public static final int foo = 0x7f0b0001;" under the
            // class of the symbol's type.
            classes.computeIfAbsent(cls, k -> new StringBuilder())
                    .append("        public static final ").append(javaType).append(' ').append(name)
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            sb.append("    public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("    }\n");
        sb.append("}\n");
        // The file path mirrors the package, so fm.libro.core goes to fm/libro/core/R.java.
        Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
    }

    static void run(List<String> cmd) throws Exception {
        // The output of aapt goes to the build log, and a nonzero exit stops the build with the
        // command line in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static String runForOutput(List<String> cmd) throws Exception {
        // stderr is merged into the one stream that is read to its end before waitFor, so the
        // dump's output is captured whole.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd);
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their folders. A file that cannot be deleted
            // is skipped silently.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources as
 * {@code java tools/AndroidResources.java} (a JDK runs a single source file; no Android SDK, no Gradle).
 *
 * <p>Before it, maven-dependency-plugin has copied every AAR dependency (any scope) to target/aars/
 * and the android-all jar that aapt links against to target/android/android-all.jar. Then this:
 * <ol>
 *   <li>unpacks each AAR to target/aars/NAME/ and its classes (classes.jar, libs/*.jar) into
 *       target/classes, where kotlinc, javac and surefire all see them;
 *   <li>rewrites, in the unpacked AARs, what only aapt2 accepts, so that Debian's aapt (v1) takes it:
 *       {@code <macro>} (inlined where used), {@code <id name="x"/>}, {@code <dimen>30%</dimen>},
 *       a format on an {@code android:} attribute inside a declare-styleable, and "@id/x" used
 *       before "@+id/x" (every id is declared in target/android/ids/values/ids.xml);
 *   <li>runs aapt once over src/main/res (first, so it wins) and every AAR's res/:
 *       the app's R.java -> target/generated-sources/r, binary resources for Robolectric ->
 *       target/android/resources.ap_, all symbols -> target/android/R.txt;
 *   <li>writes one R.java per AAR package, holding the symbols of that AAR's R.txt with the
 *       ids that aapt gave them;
 *   <li>writes the view binding class of each app layout (package APP.databinding), as the Android
 *       build's viewBinding option does: a field per view with an id, getRoot(), inflate() and bind().
 * </ol>
 * <p>First it copies src/main/java, less the files that tools/not-in-build.txt names, to
 * target/generated-sources/app, the source root that both compilers read.
 * Usage: java tools/AndroidResources.java [framework.apk-or-android-all.jar]
 */
public class AndroidResources {
  static final Path T = Paths.get("target");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"(android:[^\"]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    String framework = args.length > 0 ? args[0] : T.resolve("android/android-all.jar").toString();
    copySources();
    Path gen = T.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(T.resolve("classes"));

    List<Path> aars;
    try (Stream<Path> s = Files.list(T.resolve("aars"))) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path dir = Paths.get(aar.toString().replaceFirst("\\.aar$", ""));
      deleteTree(dir);
      unzip(Files.newInputStream(aar), dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) unzip(Files.newInputStream(jar), T.resolve("classes"));
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
    }
    Path ids = T.resolve("android/ids");
    fixForAaptV1(resDirs, ids);

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-I", framework, "-S", "src/main/res"));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(ids.toString());
    if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", T.resolve("android/resources.ap_").toString(),
        "--output-text-symbols", T.resolve("android").toString()));
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) System.exit(rc);
    int libraries = writeLibraryRs(aars, gen);
    writeViewBindings(gen);
    System.out.printf("AndroidResources: %d AARs, R for the app and for %d library packages%n", aars.size(), libraries);
  }

  /**
   * aapt wrote R.java for the app only (with --extra-packages it would write the whole table again for
   * every library package: 3 MB each). Each AAR's own R class holds just the symbols of its R.txt,
   * with the ids (and styleable arrays and indices) that aapt gave them in the merged table, R.txt.
   */
  static int writeLibraryRs(List<Path> aars, Path gen) throws IOException {
    Map<String, String> merged = new LinkedHashMap<>();
    for (String line : Files.readAllLines(T.resolve("android/R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) merged.put(f[1] + " " + f[2], f[3]);
    }
    String app = manifestPackage();
    List<String> missing = new ArrayList<>();
    Map<String, Map<String, Map<String, String>>> byPackage = new LinkedHashMap<>();
    for (Path aar : aars) {
      Path dir = Paths.get(aar.toString().replaceFirst("\\.aar$", ""));
      Path rTxt = dir.resolve("R.txt");
      if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
      Matcher pm = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (!pm.find() || pm.group(1).equals(app)) continue;
      Map<String, Map<String, String>> types = byPackage.computeIfAbsent(pm.group(1), k -> new java.util.TreeMap<>());
      for (String line : Files.readAllLines(rTxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String value = merged.get(f[1] + " " + f[2]);
        if (value == null) { // from another version of a dependency, which the library's code does not use
          missing.add(pm.group(1) + ": " + line);
          continue;
        }
        types.computeIfAbsent(f[1], k -> new java.util.TreeMap<>()).put(f[2], f[0] + " " + f[2] + " = " + value);
      }
    }
    for (Map.Entry<String, Map<String, Map<String, String>>> p : byPackage.entrySet()) {
      StringBuilder b = new StringBuilder("/* generated by tools/AndroidResources.java from R.txt */\n");
      b.append("package ").append(p.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, Map<String, String>> t : p.getValue().entrySet()) {
        b.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String field : t.getValue().values()) {
          b.append("    public static final ").append(field).append(";\n");
        }
        b.append("  }\n");
      }
      Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, b.append("}\n"));
    }
    Files.write(T.resolve("android/missing-symbols.txt"), missing);
    if (!missing.isEmpty()) {
      System.out.printf("AndroidResources: %d symbols of the AARs' R.txt are not in the merged resources"
          + " (left out of their R; list in target/android/missing-symbols.txt)%n", missing.size());
    }
    return byPackage.size();
  }

  static final Pattern VIEW_TAG = Pattern.compile("<([A-Za-z][\\w.]*)((?:[^>\"]|\"[^\"]*\")*?)(/?)>");
  static final Pattern VIEW_ID = Pattern.compile("android:id=\"@\\+?id/(\\w+)\"");
  static final Pattern INCLUDED = Pattern.compile("\\slayout=\"@layout/(\\w+)\"");

  /** One view binding class per layout of src/main/res/layout*: a field for each view with an id. */
  static void writeViewBindings(Path gen) throws IOException {
    String app = manifestPackage();
    Map<String, Map<String, String>> layouts = new java.util.TreeMap<>();
    Map<String, String> roots = new LinkedHashMap<>();
    try (Stream<Path> dirs = Files.list(Paths.get("src/main/res"))) {
      for (Path dir : dirs.filter(d -> d.getFileName().toString().startsWith("layout")).sorted().collect(Collectors.toList())) {
        try (Stream<Path> files = Files.list(dir)) {
          for (Path f : files.filter(x -> x.toString().endsWith(".xml")).sorted().collect(Collectors.toList())) {
            String name = f.getFileName().toString().replace(".xml", "");
            Map<String, String> fields = layouts.computeIfAbsent(name, k -> new LinkedHashMap<>());
            Matcher m = VIEW_TAG.matcher(Files.readString(f).replaceAll("(?s)<!--.*?-->", ""));
            boolean first = true;
            while (m.find()) {
              String tag = m.group(1);
              if (tag.equals("merge") || tag.equals("requestFocus") || tag.equals("fragment")) continue;
              String type = viewClass(tag);
              Matcher inc = INCLUDED.matcher(m.group(2));
              if (tag.equals("include")) type = inc.find() ? binding(inc.group(1)) : "android.view.View";
              if (first) roots.putIfAbsent(name, tag.equals("include") ? "android.view.View" : type);
              first = false;
              Matcher id = VIEW_ID.matcher(m.group(2));
              if (id.find()) fields.putIfAbsent(id.group(1), type);
            }
          }
        }
      }
    }
    Path dir = gen.resolve(app.replace('.', '/')).resolve("databinding");
    Files.createDirectories(dir);
    for (Map.Entry<String, Map<String, String>> l : layouts.entrySet()) {
      String cls = binding(l.getKey()), root = roots.getOrDefault(l.getKey(), "android.view.View");
      StringBuilder b = new StringBuilder("/* generated by tools/AndroidResources.java from layout/" + l.getKey() + ".xml */\n");
      b.append("package ").append(app).append(".databinding;\n\nimport android.view.LayoutInflater;\n")
          .append("import android.view.View;\nimport android.view.ViewGroup;\nimport ").append(app).append(".R;\n\n")
          .append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n")
          .append("  private final ").append(root).append(" rootView;\n");
      StringBuilder find = new StringBuilder(), args = new StringBuilder("(").append(root).append(") rootView");
      for (Map.Entry<String, String> f : l.getValue().entrySet()) {
        String field = camel(f.getKey()), type = f.getValue();
        b.append("  public final ").append(type).append(" ").append(field).append(";\n");
        find.append("    View ").append(field).append(" = rootView.getId() == R.id.").append(f.getKey())
            .append(" ? rootView : rootView.findViewById(R.id.").append(f.getKey()).append(");\n")
            .append("    if (").append(field).append(" == null) throw new NullPointerException(\"Missing required view with ID: ")
            .append(f.getKey()).append("\");\n");
        args.append(", ").append(type.endsWith("Binding") ? type + ".bind(" + field + ")" : "(" + type + ") " + field);
      }
      b.append("\n  private ").append(cls).append("(").append(root).append(" rootView");
      for (Map.Entry<String, String> f : l.getValue().entrySet()) b.append(", ").append(f.getValue()).append(" ").append(camel(f.getKey()));
      b.append(") {\n    this.rootView = rootView;\n");
      for (String f : l.getValue().keySet()) b.append("    this.").append(camel(f)).append(" = ").append(camel(f)).append(";\n");
      b.append("  }\n\n  @Override\n  public ").append(root).append(" getRoot() {\n    return rootView;\n  }\n\n")
          .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n")
          .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n")
          .append("    View root = inflater.inflate(R.layout.").append(l.getKey()).append(", parent, false);\n")
          .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n")
          .append("  public static ").append(cls).append(" bind(View rootView) {\n").append(find)
          .append("    return new ").append(cls).append("(").append(args).append(");\n  }\n}\n");
      Files.writeString(dir.resolve(cls + ".java"), b);
    }
  }

  static String viewClass(String tag) {
    if (tag.contains(".")) return tag;
    switch (tag) {
      case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
      case "WebView": return "android.webkit.WebView";
      default: return "android.widget." + tag;
    }
  }

  static String camel(String id) {
    StringBuilder b = new StringBuilder();
    boolean up = false;
    for (char c : id.toCharArray()) {
      if (c == '_') { up = b.length() > 0; continue; }
      b.append(up ? Character.toUpperCase(c) : c);
      up = false;
    }
    return b.toString();
  }

  static String binding(String layout) {
    String c = camel(layout);
    return Character.toUpperCase(c.charAt(0)) + c.substring(1) + "Binding";
  }

  /** Rewrites, in place, what only aapt2 accepts. */
  static void fixForAaptV1(List<Path> resDirs, Path idsDir) throws IOException {
    List<Path> xmls = new ArrayList<>();
    List<Path> all = new ArrayList<>(resDirs);
    all.add(Paths.get("src/main/res"));
    for (Path r : all) {
      try (Stream<Path> s = Files.walk(r)) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
      }
    }
    // 1. collect and drop <macro> definitions (aapt2 inlines them where they are used)
    Map<String, String> macros = new LinkedHashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    TreeSet<String> newIds = new TreeSet<>();
    for (Path x : xmls) {
      String s = Files.readString(x, StandardCharsets.UTF_8);
      Matcher id = NEW_ID.matcher(s);
      while (id.find()) newIds.add(id.group(1));
      if (x.startsWith("src")) continue; // the app's own files are left as they are
      if (s.contains("<macro")) {
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        s = MACRO.matcher(s).replaceAll("");
      }
      text.put(x, s);
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String s = e.getValue();
      String orig = Files.readString(e.getKey(), StandardCharsets.UTF_8);
      // 2. inline @macro/NAME (macros may name macros)
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(
            macros.getOrDefault(m.group(1), m.group())));
      }
      // 3. <id name="x"/>  ->  <item type="id" name="x"/>
      if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // 4. <dimen name="x">30%</dimen>  ->  <item type="dimen" format="fraction" ...>
      if (s.contains("<dimen")) {
        s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      }
      // 5. inside a declare-styleable, an android: attribute may not be given a format
      if (s.contains("<declare-styleable")) {
        s = STYLEABLE.matcher(s).replaceAll(m -> Matcher.quoteReplacement(
            ANDROID_ATTR_FORMAT.matcher(m.group()).replaceAll("<attr name=\"$1\"/>")));
      }
      if (!s.equals(orig)) Files.writeString(e.getKey(), s, StandardCharsets.UTF_8);
    }
    // 6. aapt v1 takes "@id/x" only after "@+id/x" (aapt2 collects ids first): declare every id
    StringBuilder b = new StringBuilder("<resources>\n");
    for (String n : newIds) b.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    Files.createDirectories(idsDir.resolve("values"));
    Files.writeString(idsDir.resolve("values/ids.xml"), b.append("</resources>\n"));
  }

  /** src/main/java less the files (or folders, ending in /) of tools/not-in-build.txt. */
  static void copySources() throws IOException {
    List<String> out = new ArrayList<>();
    for (String line : Files.readAllLines(Paths.get("tools/not-in-build.txt"))) {
      String entry = line.replaceFirst("#.*", "").trim();
      if (!entry.isEmpty()) out.add(entry);
    }
    Path src = Paths.get("src/main/java"), dest = T.resolve("generated-sources/app");
    deleteTree(dest);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (out.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)))) continue;
      Files.createDirectories(dest.resolve(rel).getParent());
      Files.copy(f, dest.resolve(rel));
    }
  }

  static String manifestPackage() throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(Paths.get("src/main/AndroidManifest.xml")));
    return m.find() ? m.group(1) : "";
  }

  static void unzip(InputStream in, Path dest) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}

/*
 * Prepares Android library dependencies for a build that has no Android tools. main runs unpackAll
 * for the main AARs and then for the test AARs. Each AAR is unzipped, and its jars are expanded
 * into a class directory through unzip. Only the main AAR directories are passed on.
 * sanitizeForAaptV1 then rewrites their resource XML in place. It must run before link, which
 * passes those same res directories to aapt to produce the R sources and the resource table.
 * Errors end the JVM: fail exits with status 1, and a short argument list exits with status 2.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Android build step for a plain Maven build (no Android SDK, no Gradle).
 * Run by exec-maven-plugin through the JDK's source launcher: {@code java AndroidPrep.java ...}.
 *
 * <p>Inputs: the AAR files that maven-dependency-plugin:copy-dependencies put in
 * TARGET/aar-files/main (compile+runtime scope) and TARGET/aar-files/test (test scope).
 *
 * <ol>
 *   <li>unzips each AAR to TARGET/aars/NAME (test ones to TARGET/test-aars/NAME);</li>
 *   <li>expands each AAR's classes.jar and libs/*.jar into TARGET/classes (test ones into
 *       TARGET/test-classes), which javac, kotlinc and surefire already have on their class paths;</li>
 *   <li>runs aapt (v1) on src/main/AndroidManifest.xml + src/main/res + every AAR's res/, against the
 *       framework resources, writing R.java for the app package and for every AAR package
 *       (--extra-packages; AAR classes.jar files carry no R classes) to TARGET/generated-sources/r and
 *       the linked resource table to TARGET/resources.ap_ (read by Robolectric).</li>
 * </ol>
 *
 * usage: java AndroidPrep.java BASEDIR TARGET FRAMEWORK_RES_APK FRAMEWORK_API [AAPT]
 * (AAPT defaults to "aapt" on the PATH; "none" skips steps 3 and the R generation)
 */
public class AndroidPrep {
  /**
   * Captures the package attribute of the manifest tag. The lazy [^>]*? keeps the search inside
   * that one tag, so <manifest xmlns:android="..." package="a.b"> gives a.b. Only double-quoted
   * values match.
   */
  private static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    if (args.length < 4) {
      System.err.println("usage: java AndroidPrep.java BASEDIR TARGET FRAMEWORK_RES_APK FRAMEWORK_API [AAPT]");
      System.exit(2);
    }
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    Path frameworkRes = Paths.get(args[2]);
    int frameworkApi = Integer.parseInt(args[3].trim());
    String aapt = args.length > 4 ? args[4] : "aapt";
    if (!Files.isRegularFile(frameworkRes)) {
      fail("framework resources not found: " + frameworkRes + " (maven-dependency-plugin:copy puts android-all there)");
    }
    // Only the main AAR directories are kept. Test AARs contribute classes but are never sanitized
    // or linked.
    List<Path> mainAars = unpackAll(target.resolve("aar-files/main"), target.resolve("aars"), target.resolve("classes"));
    unpackAll(target.resolve("aar-files/test"), target.resolve("test-aars"), target.resolve("test-classes"));
    // With none, the jars are still expanded so the class paths are complete; only the resource
    // steps are skipped.
    if ("none".equals(aapt)) {
      System.out.println("[AndroidPrep] aapt step skipped (AAPT=none)");
      return;
    }
    // Sanitizing edits the unpacked res directories that link hands to aapt, so it has to come
    // first.
    sanitizeForAaptV1(mainAars, frameworkApi);
    link(base, target, frameworkRes, aapt, mainAars);
  }

  /**
   * Group 1 is the macro name and group 2 its body up to the first closing tag. Trailing
   * whitespace is swallowed, so removing a definition leaves no blank line.
   */
  private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  /**
   * Reads the API level only at the very end of a directory name: values-v31 and color-night-v31
   * give 31, while values-v31-land gives nothing.
   */
  private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
  private static final Pattern ID_REF_ATTR = Pattern.compile("=\"@id/");
  /**
   * Group 1 keeps the name attribute with its leading space, and group 2 a number ending in % or
   * %p. A dimen with any other attribute is left alone. <dimen name="w">30%</dimen> becomes <item
   * name="w" type="dimen" format="fraction">30%</item>.
   */
  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  private static final Pattern ID_EMPTY = Pattern.compile("<id(\\s[^>]*?)\\s*/>");
  private static final Pattern ID_FULL = Pattern.compile("<id(\\s[^>]*)>(.*?)</id>", Pattern.DOTALL);
  /**
   * Group 1 is the tag up to the format attribute, and group 2 the rest through the closing
   * bracket. Only the first format attribute of a tag is cut, and the android: test is made later
   * on the whole match.
   */
  private static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");

  /**
   * AAR resources are written for aapt2; Debian's aapt is v1. Rewrites, in the unpacked copies only:
   * {@code <macro>} definitions (inlined where {@code @macro/x} is used), {@code <id name=x/>} into
   * {@code <item type="id" name=x/>}, and drops {@code format=} on {@code <attr name="android:...">}
   * references inside declare-styleable (aapt v1 takes them for a second definition).
   */
  static void sanitizeForAaptV1(List<Path> aarDirs, int frameworkApi) throws IOException {
    // One map serves all AARs. A macro name defined twice keeps the definition met last, in list
    // order of AARs and sorted path order within each.
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    int dropped = 0;
    for (Path d : aarDirs) {
      Path res = d.resolve("res");
      if (!Files.isDirectory(res)) continue;
      // resource dirs for a newer API than the framework we link against (e.g. color-v31 naming
      // android:lStar or @android:color/system_*): aapt cannot link them, so leave them out
      try (Stream<Path> s = Files.list(res)) {
        // A plain loop over the stream instead of forEach, because deleteTree throws a checked
        // IOException that a lambda cannot throw.
        for (Path q : (Iterable<Path>) s::iterator) {
          Matcher v = API_QUALIFIER.matcher(q.getFileName().toString());
          // With frameworkApi 30, color-v31 is deleted while values-v21 and plain values stay.
          // Directories with no -vN suffix are never dropped.
          if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) { deleteTree(q); dropped++; }
        }
      }
      // The walk runs after the deletions, so files of dropped directories are never collected.
      // Sorting fixes the processing order.
      try (Stream<Path> s = Files.walk(res)) {
        s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).sorted().forEach(xmls::add);
      }
    }
    int changed = 0;
    for (Path x : xmls) {
      // A directory whose name does not start with values (layout, drawable, color and so on) only
      // gets @id/ turned into @+id/. For example, layout_below="@id/title" becomes "@+id/title".
      // The continue keeps these files out of macro extraction and tag rewriting.
      if (!x.getParent().getFileName().toString().startsWith("values")) {
        // aapt v1 does not accept forward references (@id/x before @+id/x) in a layout
        String t = Files.readString(x, StandardCharsets.UTF_8);
        String u = ID_REF_ATTR.matcher(t).replaceAll("=\"@+id/");
        if (!u.equals(t)) { Files.writeString(x, u, StandardCharsets.UTF_8); changed++; }
        continue;
      }
      String t = Files.readString(x, StandardCharsets.UTF_8);
      String u = t;
      Matcher m = MACRO.matcher(u);
      StringBuilder sb = new StringBuilder();
      // Each definition is recorded with its body trimmed and removed from the file by replacing
      // it with nothing.
      while (m.find()) { macros.put(m.group(1), m.group(2).trim()); m.appendReplacement(sb, ""); }
      m.appendTail(sb);
      u = sb.toString();
      u = ID_EMPTY.matcher(u).replaceAll("<item type=\"id\"$1/>");
      u = ID_FULL.matcher(u).replaceAll("<item type=\"id\"$1>$2</item>");
      // aapt v1 rejects a fraction (30%) in <dimen>
      u = FRACTION_DIMEN.matcher(u).replaceAll("<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
      Matcher a = ANDROID_ATTR_FORMAT.matcher(u);
      sb = new StringBuilder();
      while (a.find()) {
        String repl = a.group(0).contains("name=\"android:") ? a.group(1) + a.group(2) : a.group(0);
        // quoteReplacement keeps any $ or backslash in the tag text literal. <attr
        // name="android:textColor" format="color"/> loses its format, while an attr with no
        // android: name is written back unchanged.
        a.appendReplacement(sb, Matcher.quoteReplacement(repl));
      }
      a.appendTail(sb);
      u = sb.toString();
      if (!u.equals(t)) { Files.writeString(x, u, StandardCharsets.UTF_8); changed++; }
    }
    // A second pass runs after every definition of every AAR is known, so a reference may use a
    // macro from another file or AAR. This pass covers layouts as well as values.
    if (!macros.isEmpty()) {
      for (Path x : xmls) {
        String t = Files.readString(x, StandardCharsets.UTF_8);
        String u = t;
        // Up to ten rounds expand macros whose bodies name other macros. If a is @macro/b and b is
        // @dimen/x, round one gives @macro/b and round two gives @dimen/x. The loop ends early
        // once no @macro/ remains, but an unknown name stays as text and keeps it going to ten.
        for (int i = 0; i < 10 && u.contains("@macro/"); i++) {
          Matcher r = MACRO_REF.matcher(u);
          StringBuilder sb = new StringBuilder();
          while (r.find()) {
            String v = macros.get(r.group(1));
            r.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : r.group(0)));
          }
          r.appendTail(sb);
          u = sb.toString();
        }
        if (!u.equals(t)) { Files.writeString(x, u, StandardCharsets.UTF_8); changed++; }
      }
    }
    System.out.println("[AndroidPrep] aapt v1 compatibility: " + dropped + " res dir(s) for API > " + frameworkApi
        + " left out, " + macros.size() + " macro(s) inlined, " + changed + " file(s) rewritten");
  }

  /** Unzips every *.aar of {@code from} into {@code to}/NAME and expands its jars into {@code classes}. */
  static List<Path> unpackAll(Path from, Path to, Path classes) throws IOException {
    List<Path> dirs = new ArrayList<>();
    if (!Files.isDirectory(from)) return dirs;
    List<Path> aars = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(from, "*.aar")) {
      ds.forEach(aars::add);
    }
    // Sorting makes overwrites in the shared class directory repeatable. When two AARs hold the
    // same entry, the one whose path sorts last wins.
    aars.sort(Comparator.comparing(Path::toString));
    Files.createDirectories(classes);
    Map<String, String> metaOwners = new HashMap<>();
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = to.resolve(name);
      // Unpacking from scratch each run undoes the in-place edits and directory deletions of the
      // previous sanitize run.
      deleteTree(dir);
      unzip(aar, dir, null, null);
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) unzip(jar, classes, metaOwners, name);
      dirs.add(dir);
    }
    System.out.println("[AndroidPrep] " + aars.size() + " AAR(s) from " + from + " -> " + to + ", classes -> " + classes);
    return dirs;
  }

  /**
   * Extracts every file entry of zip under dest, replacing existing files. With metaOwners null it
   * copies everything. With a map, it skips each jar's META-INF/MANIFEST.MF and records which
   * owner last wrote each other META-INF file, warning when a different owner replaces it.
   */
  static void unzip(Path zip, Path dest, Map<String, String> metaOwners, String owner) throws IOException {
    Files.createDirectories(dest);
    try (ZipFile zf = new ZipFile(zip.toFile())) {
      for (ZipEntry e : java.util.Collections.list(zf.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (metaOwners != null && n.equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
        // An entry whose normalized path leaves dest, such as ../x, stops the extraction with an
        // IOException.
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n + " in " + zip);
        // Class files under META-INF are not tracked. Two jars of one AAR writing the same file
        // give no warning, yet the later one still replaces the earlier.
        if (metaOwners != null && n.startsWith("META-INF/") && !n.endsWith(".class")) {
          String prev = metaOwners.put(n, owner);
          if (prev != null && !prev.equals(owner)) {
            System.out.println("[AndroidPrep] WARNING: " + n + " of " + owner + " overwrites the one of " + prev);
          }
        }
        Files.createDirectories(out.getParent());
        try (InputStream in = zf.getInputStream(e)) {
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void link(Path base, Path target, Path frameworkRes, String aapt, List<Path> aarDirs) throws Exception {
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    if (!Files.isRegularFile(manifest)) fail("no " + manifest);
    String appPkg = packageOf(manifest);
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    // -f overwrites existing outputs, and -m writes R.java under package directories inside -J.
    // --auto-add-overlay lets a later -S directory add resources that earlier ones lack instead of
    // failing.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString()));
    Path appRes = base.resolve("src/main/res");
    // The app res is the first -S directory. aapt gives the leftmost directory precedence, so app
    // resources override AAR resources of the same name.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    TreeSet<String> pkgs = new TreeSet<>();
    for (Path d : aarDirs) {
      Path res = d.resolve("res");
      if (Files.isDirectory(res)) {
        try (Stream<Path> s = Files.list(res)) {
          if (s.findAny().isPresent()) { cmd.add("-S"); cmd.add(res.toString()); }
        }
      }
      Path m = d.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(m)) {
        // The sorted set drops duplicates, so two AARs with the same package yield one R class for
        // it.
        String p = packageOf(m);
        // androidx.lifecycle.runtime.R is a source file of the project: generating it too would clash
        if (p != null && !p.equals(appPkg) && !p.equals("androidx.lifecycle.runtime")) pkgs.add(p);
      }
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-I", frameworkRes.toString(), "-J", gen.toString(),
        "-F", target.resolve("resources.ap_").toString()));
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    System.out.println("[AndroidPrep] " + String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) fail("aapt failed with exit code " + rc);
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts every path after its children, so contents are gone before their
      // directory is deleted. A missing path is a no-op, and a plain file is simply deleted.
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }

  static void fail(String msg) {
    System.err.println("[AndroidPrep] ERROR: " + msg);
    System.exit(1);
  }
}

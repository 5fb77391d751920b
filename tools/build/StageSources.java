// Single-file Java program (JDK 11+), run by exec-maven-plugin as `java tools/build/StageSources.java ...`.
// The staged build: copies the .java/.kt files of the source roots (src/main/java, stubs) into one
// directory that kotlinc and javac compile, leaving out every file or folder named in the out-list
// (tools/build/out-of-build.txt: one path per line, relative to the project, '#' starts a comment).
// The out-list only shrinks as files come into the build.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class StageSources {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path base = Paths.get(opt.get("basedir")).toAbsolutePath().normalize();
    Path out = base.resolve(opt.getOrDefault("out", "target/staged-sources"));
    Path list = base.resolve(opt.getOrDefault("out-list", "tools/build/out-of-build.txt"));
    List<String> roots = Arrays.asList(opt.getOrDefault("roots", "src/main/java,stubs").split(","));

    Set<String> excluded = new HashSet<>();
    if (Files.isRegularFile(list)) {
      for (String line : Files.readAllLines(list)) {
        String s = line.replaceFirst("#.*", "").trim();
        if (!s.isEmpty()) excluded.add(s.replaceAll("/+$", ""));
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> w = Files.walk(out)) {
        for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int copied = 0, left = 0;
    for (String root : roots) {
      Path r = base.resolve(root.trim());
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> w = Files.walk(r)) {
        files = w.filter(Files::isRegularFile)
            .filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
            .collect(Collectors.toList());
      }
      for (Path f : files) {
        if (isExcluded(base.relativize(f), excluded)) { left++; continue; }
        Path dest = out.resolve(r.relativize(f).toString());
        Files.createDirectories(dest.getParent());
        Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
        copied++;
      }
    }
    System.out.println("[stage] " + copied + " source files in the build, " + left + " left out (" + list + ")");
  }

  static boolean isExcluded(Path rel, Set<String> excluded) {
    for (Path p = rel; p != null; p = p.getParent()) {
      if (excluded.contains(p.toString().replace('\\', '/'))) return true;
    }
    return false;
  }
}

/** Stand-in for Minecraft 1.21.1's Util (plain: only what this mod calls, plus class-path listing for tags and lang files). */
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class class_156 {
    private static final Map<String, List<String>> LISTINGS = new ConcurrentHashMap<>();

    /** Runs each task at once on the calling thread, so that work handed to the worker is done when the call returns. */
    private static final ExecutorService MAIN_WORKER = new AbstractExecutorService() {
        private volatile boolean shutdown;
        @Override public void execute(Runnable command) { command.run(); }
        @Override public void shutdown() { shutdown = true; }
        @Override public List<Runnable> shutdownNow() { shutdown = true; return List.of(); }
        @Override public boolean isShutdown() { return shutdown; }
        @Override public boolean isTerminated() { return shutdown; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    };

    /**
     * Uses String.valueOf, unlike Minecraft, which asks the property for the value's name.
     */
    public static String method_650(class_2769<?> property, Object value) { return String.valueOf(value); }

    /** Stand-in: milliseconds the host clock has been moved on (how a check lets time pass). */
    public static long skippedMs;

    public static long method_658() { return System.nanoTime() / 1_000_000L + skippedMs; }

    /**
     * Minecraft's main worker runs tasks on a thread pool instead.
     */
    public static ExecutorService method_18349() { return MAIN_WORKER; }

    public static ClassLoader classLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : class_156.class.getClassLoader();
    }

    /** Every resource path under {@code prefix} (e.g. "data/") in the class path's folders and jars; read once. */
    public static List<String> listResources(String prefix) {
        return LISTINGS.computeIfAbsent(prefix, p -> {
            List<String> out = new ArrayList<>();
            try {
                Enumeration<URL> roots = classLoader().getResources(p);
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("file")) {
                        Path dir = new File(root.toURI()).toPath();
                        try (Stream<Path> files = Files.walk(dir)) {
                            files.filter(Files::isRegularFile).forEach(f -> out.add(p + dir.relativize(f).toString().replace(File.separatorChar, '/')));
                        }
                    } else if (root.getProtocol().equals("jar") && root.openConnection() instanceof JarURLConnection jar) {
                        try (JarFile file = new JarFile(new File(jar.getJarFileURL().toURI()))) {
                            file.stream().map(JarEntry::getName).filter(n -> n.startsWith(p) && !n.endsWith("/")).forEach(out::add);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            return List.copyOf(new java.util.LinkedHashSet<>(out));
        });
    }
}

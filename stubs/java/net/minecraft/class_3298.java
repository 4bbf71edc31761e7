/** Stand-in for Minecraft 1.21.1's Resource (plain: opens a file of the class path). */
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class class_3298 {
    private final URL url;

    public class_3298(URL url) { this.url = url; }

    public InputStream method_14482() throws IOException { return this.url.openStream(); }

    public BufferedReader method_43039() throws IOException { return new BufferedReader(new InputStreamReader(this.method_14482(), StandardCharsets.UTF_8)); }
}

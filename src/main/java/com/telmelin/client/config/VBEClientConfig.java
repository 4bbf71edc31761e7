package com.telmelin.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.Platform;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** Opciones del cliente, guardadas en telmelin-client.json dentro del directorio de configuración. */
public final class VBEClientConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved when the class is first loaded, so Platform.get() must already work by then.
     */
    private static final Path FILE = Platform.get().configDir().resolve("telmelin-client.json");
    /**
     * Starts with defaults so get() works before load(). load() replaces this object instead of
     * updating it, so a reference taken earlier keeps the old values.
     */
    private static VBEClientConfig instance = new VBEClientConfig();

    public boolean newLightmap = true;
    public boolean environmentalFog = true;
    public boolean fixedNetherFog = true;
    public boolean blendedWaterFog = true;
    public boolean weatherSunsets = true;
    /**
     * Filtrado de texturas: "none", "rgss" o "anisotropic".
     * null = versión previa del archivo ({@link #migrate()} lo rellena).
     */
    public String textureFiltering = null;
    /** Potencia del anisotrópico: 1=2x → 3=8x. */
    public int maxAnisotropyBit = 2;
    /**
     * Gson still reads these private legacy fields from old files. migrate() nulls them, and Gson
     * leaves null fields out on save, so they drop from the file.
     */
    private Integer anisotropicFiltering;        // antigua, se migra
    private Boolean rgss;                         // antigua, se migra
    public boolean farBeaconBeams = true;                 // haces de baliza visibles a más distancia
    public boolean showVignette = true;
    public int weatherRadius = 10;                        // bloques de lluvia/nieve alrededor del jugador (3..10)
    public int inactivityFpsLimit = 1;                    // límite de FPS por inactividad: 0 al minimizar, 1 AFK
    public boolean newSlotHighlight = true;
    public boolean chatDrafts = true;                     // el chat guarda el borrador al cerrarlo
    public boolean saveChatDraftsOnEscape = false;
    public boolean worldOptionsInPause = true;
    public boolean multipleKeyBinds = true;               // teclas alternativas en los controles
    public boolean toggleAttack = false;                  // ataque como alternar
    public boolean toggleUse = false;                     // lo mismo para usar
    public boolean previewSkyOccluder = true;
    public boolean packSearch = true;                     // búsqueda en el panel de paquetes
    public boolean contextualCursor = true;
    public boolean highContrastBlockOutline = false;
    public boolean newTextures = true;
    public boolean newAirBubbles = true;
    public boolean modernArrows = true;
    public boolean opaqueGlowAndTripwire = true;
    public boolean modernItemEntities = true;
    public boolean reducedShieldGlint = true;
    public boolean improvedFog = true;
    public int chunkFade = 15;                            // difuminado de chunks nuevos, en ticks
    public int cloudRange = 64;                           // distancia de nubes en chunks
    public int sprintWindow = 7;
    public boolean quitShortcuts = true;
    public boolean invertMouseX = false;                  // invertir el eje X
    public boolean exclusiveFullscreen = false;           // modo exclusivo al poner pantalla completa
    public String graphicsPreset = "custom";
    public Boolean cutoutLeaves = null;
    public Boolean improvedTransparency = null;
    public String debugScreen = "v26_4";
    public String debugProfile = "default";
    public Map<String, String> debugEntries = null;

    public static VBEClientConfig get() {
        return instance;
    }

    /** ¿Filtrado RGSS activo? */
    public boolean rgss() {
        return "rgss".equals(textureFiltering);
    }

    /** Exponente del filtrado anisotrópico (1..3, 2^n veces); 0 = ninguno. */
    public int anisotropy() {
        return "anisotropic".equals(textureFiltering) ? Math.max(1, Math.min(3, maxAnisotropyBit)) : 0;
    }

    /** Migra las dos opciones antiguas si el JSON no tiene la nueva. */
    private void migrate() {
        if (textureFiltering == null) {
            int old = anisotropicFiltering == null ? 0 : anisotropicFiltering;
            textureFiltering = old > 0 ? "anisotropic"
                    : Boolean.TRUE.equals(rgss) ? "rgss" : "none";
            if (old > 0) maxAnisotropyBit = Math.min(3, old);
        }
        anisotropicFiltering = null;
        rgss = null;
    }

    public static void load() {
        boolean unreadable = false;
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                // Keys missing from the file keep their field defaults. An empty file yields null,
                // and the current instance stays.
                VBEClientConfig loaded = GSON.fromJson(reader, VBEClientConfig.class);
                if (loaded != null) instance = loaded;
            } catch (Exception e) {
                unreadable = true;
                VanillaBackportExtras.LOGGER.error("No se pudo leer {}; se usan los valores por defecto", FILE, e);
            }
        }
        // Also runs on a fresh default instance, turning a null textureFiltering into "none".
        instance.migrate();
        if (!unreadable) save(); // escribe los campos que falten con su valor por defecto; un archivo ilegible no se pisa
        // Set even after a read error, so ensureLoaded() will not retry.
        loaded = true;
    }

    /** Carga el archivo si aún no se ha cargado. */
    public static void ensureLoaded() {
        if (!loaded) load();
    }
    private static boolean loaded;

    /**
     * Rewrites the whole file from the current instance. Failures are only logged.
     */
    public static void save() {
        try (Writer writer = Files.newBufferedWriter(FILE)) {
            GSON.toJson(instance, writer);
        } catch (Exception e) {
            VanillaBackportExtras.LOGGER.error("No se pudo guardar {}", FILE, e);
        }
    }

    private VBEClientConfig() {
    }
}

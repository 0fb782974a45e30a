// Stand-in launcher (host): the real Mixin library applies the mod's mixins to the game.
package host;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher {
    private static Function<String, String> server;

    // la console : une ligne lue, sa réponse imprimée
    public static void main(String[] args) throws Exception {
        Function<String, String> console = start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(console.apply(in.nextLine()));
    }

    // Mixin is bootstrapped once per JVM, so the server starts once and is shared
    @SuppressWarnings("unchecked")
    public static synchronized Function<String, String> start() throws Exception {
        if (server != null) return server;
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        MixinBootstrap.init();
        List<String> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(url.openStream()).getMainAttributes().getValue("MixinConfigs");
            if (configs == null) continue;
            for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
            // @Mod et @EventBusSubscriber lus avec ASM : une classe mixin ne doit jamais être chargée
            try (Stream<Path> files = Files.walk(Paths.get(url.toURI()).getParent().getParent())) {
                // This works only when the manifest sits in a class folder on disk, since a jar
                // URL fails in Paths.get; Forge also reads mods packed in jars.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.add(node.name.replace('/', '.'));
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) subscribers.add(node.name.replace('/', '.'));
                    }
                }
            }
        }
        server = (Function<String, String>) new GameClassLoader(MixinService.factory.createTransformer())
                .loadClass("net.minecraftforge.server.ConsoleServer").getConstructor(List.class, List.class).newInstance(mods, subscribers);
        return server;
    }

    // game and mod classes child-first, their bytes through the Mixin transformer
    private static class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super(Launcher.class.getClassLoader());
            this.transformer = transformer;
        }

        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith("net.minecraft") && !name.startsWith("com.mojang") && !name.startsWith("fr.norbenia")) return super.loadClass(name, resolve);
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = transformer.transformClassBytes(name, name, MixinService.bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}

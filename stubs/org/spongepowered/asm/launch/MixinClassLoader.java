// Stand-in for the Mixin runtime, which only runs inside the game's launcher: a class loader that
// merges each mixin named in a mixin config into its target class when that class is loaded.
package org.spongepowered.asm.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Only one mixin is kept per target class, the last one read, whereas Mixin applies every mixin
 * that targets a class.
 */
public class MixinClassLoader extends ClassLoader {
    /** Target class name to the internal name of the mixin merged into it. */
    private final Map<String, String> mixins = new HashMap<>();

    public MixinClassLoader(ClassLoader parent, String config) throws IOException {
        super(parent);
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(parent.getResourceAsStream(config), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only the config's mixins list is read; Mixin also applies a config's client and server
        // lists, which are ignored here.
        for (JsonElement name : json.getAsJsonArray("mixins")) {
            ClassNode mixin = read(json.get("package").getAsString().replace('.', '/') + "/" + name.getAsString(), null);
            for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                    // Targets come only from the first attribute of @Mixin, read as class
                    // literals; Mixin also accepts target names given as strings.
                    for (Object target : (List<?>) annotation.values.get(1)) {
                        mixins.put(((Type) target).getClassName(), mixin.name);
                    }
                }
            }
        }
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!mixins.containsKey(name)) {
            return super.loadClass(name, resolve);
        }
        Class<?> merged = findLoadedClass(name);
        if (merged == null) {
            try {
                byte[] bytes = merge(name.replace('.', '/'), mixins.get(name));
                merged = defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
        return merged;
    }

    private ClassNode read(String internalName, SimpleRemapper remapper) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getParent().getResourceAsStream(internalName + ".class")) {
            new ClassReader(in).accept(remapper == null ? node : new ClassRemapper(node, remapper), 0);
        }
        return node;
    }

    private byte[] merge(String targetName, String mixinName) throws IOException {
        ClassNode target = read(targetName, null);
        ClassNode mixin = read(mixinName, new SimpleRemapper(mixinName, targetName));
        for (FieldNode field : mixin.fields) {
            if (has(field.invisibleAnnotations, Unique.class)) {
                target.fields.add(field);
            }
        }
        mixin.interfaces.stream().filter(type -> !target.interfaces.contains(type)).forEach(target.interfaces::add);
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<init>")) {
                addInitializers(target, mixin, method);
            } else if (!has(method.invisibleAnnotations, Shadow.class)) {
                target.methods.removeIf(old -> old.name.equals(method.name) && old.desc.equals(method.desc));
                target.methods.add(method);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }

    /** Copies what follows the mixin constructor's super call (the field initializers) to after each target constructor's. */
    private static void addInitializers(ClassNode target, ClassNode mixin, MethodNode init) {
        for (MethodNode constructor : target.methods) {
            AbstractInsnNode superCall = superCall(constructor, target.superName);
            if (superCall == null) {
                continue;
            }
            Map<LabelNode, LabelNode> labels = new HashMap<>();
            init.instructions.forEach(insn -> {
                if (insn instanceof LabelNode label) {
                    labels.put(label, new LabelNode());
                }
            });
            InsnList initializers = new InsnList();
            for (AbstractInsnNode insn = superCall(init, mixin.superName).getNext(); insn.getOpcode() != Opcodes.RETURN; insn = insn.getNext()) {
                if (insn.getOpcode() >= 0 || insn instanceof LabelNode) {
                    initializers.add(insn.clone(labels));
                }
            }
            constructor.instructions.insert(superCall, initializers);
        }
    }

    private static AbstractInsnNode superCall(MethodNode constructor, String superName) {
        if (constructor.name.equals("<init>")) {
            for (AbstractInsnNode insn : constructor.instructions) {
                if (insn instanceof MethodInsnNode call && call.getOpcode() == Opcodes.INVOKESPECIAL && call.name.equals("<init>") && call.owner.equals(superName)) {
                    return insn;
                }
            }
        }
        return null;
    }

    private static boolean has(List<AnnotationNode> annotations, Class<?> type) {
        return annotations != null && annotations.stream().anyMatch(annotation -> annotation.desc.equals(Type.getDescriptor(type)));
    }
}

// Stand-in for brigadier (host, not served).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    // walks the literals the source may use; throws when the line names no command
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+"))
            node = node == null ? null : node.children.stream().filter(c -> c.literal.equals(word) && c.requirement.test(source)).findFirst().orElse(null);
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source));
    }
}

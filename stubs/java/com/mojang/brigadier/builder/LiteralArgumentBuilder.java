// Stand-in for brigadier (host, not served).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

// one literal node of the command tree
public class LiteralArgumentBuilder<S> {
    public final String literal;
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    /**
     * Only appends; brigadier merges a child whose literal already exists, while here duplicates
     * stay side by side.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
}

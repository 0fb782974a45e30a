// Stand-in for brigadier (host, not served).
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}

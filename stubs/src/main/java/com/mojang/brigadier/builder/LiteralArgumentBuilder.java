// Stand-in for Brigadier's literal node: matches one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Brigadier's builders have no parse step; there the built literal command node matches its
     * text against the input.
     */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        return literal.equals(reader.readUnquotedString());
    }
}

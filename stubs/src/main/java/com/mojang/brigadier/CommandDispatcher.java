// Stand-in for Brigadier's dispatcher: parses an input line against the registered command trees and
// runs the command at the node where the input ends.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /**
     * @param input the command line without its leading slash
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = find(roots, new StringReader(input), arguments);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Tries each node in registration order; the first one whose subtree takes the rest of the input
     * and ends on a node with a command wins.
     */
    private Command<S> find(Collection<ArgumentBuilder<S, ?>> nodes, StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        for (ArgumentBuilder<S, ?> node : nodes) {
            reader.setCursor(start);
            if (!node.parse(reader, arguments)) {
                continue;
            }
            if (!reader.canRead()) {
                if (node.getCommand() != null) {
                    return node.getCommand();
                }
                continue;
            }
            if (reader.peek() != ' ') {
                continue;
            }
            reader.skip();
            Command<S> command = find(node.getArguments(), reader, arguments);
            if (command != null) {
                return command;
            }
        }
        return null;
    }
}

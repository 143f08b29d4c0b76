/*
 * Defines an unchecked exception that carries a message, an optional cause and a collection of
 * GraphQL errors. Every constructor delegates down to the three-argument one, and getMessage
 * appends the error texts to the base message.
 */
package com.ixvevo.graphql.exception;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLError;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;

/**
 * A generic exception which wraps graphql error messages into an exception.
 */
public class GraphQlQueryException extends RuntimeException {
    @Getter
    private final Collection<GraphQLError> graphQLErrors;

    public GraphQlQueryException(final String message) {
        this(message, null);
    }

    public GraphQlQueryException(final String message, final Throwable cause) {
        this(message, cause, null);
    }

    public GraphQlQueryException(final Collection<GraphQLError> graphQLErrors) {
        this("GraphQL response has error(s)", null, graphQLErrors);
    }

    public GraphQlQueryException(final String message, final Throwable cause, final Collection<GraphQLError> graphQLErrors) {
        super(message, cause);

        // A null collection becomes an empty immutable list, so the getter never returns null.
        this.graphQLErrors = Objects.requireNonNullElseGet(graphQLErrors, List::of);
    }

    @Override
    public String getMessage() {
        var message = super.getMessage();

        // With the default message and errors "a" and "b", this returns "GraphQL response has
        // error(s): [a; b]". An empty collection leaves the message unchanged.
        if (graphQLErrors != null && !graphQLErrors.isEmpty()) {
            String joinedMessages = graphQLErrors.stream()
                    .map(GraphQLError::getMessage)
                    .collect(Collectors.joining("; ", "[", "]"));

            return message + ": " + joinedMessages;
        }

        return message;
    }
}

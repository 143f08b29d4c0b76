/*
 * Checks how GraphQlQueryException builds its message: an error list gives a fixed prefix plus
 * bracketed messages joined by "; ", an empty list gives the prefix alone, and the
 * message-and-cause form keeps both with no errors.
 */
package com.ixvevo.graphql.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLError;

import java.util.List;

import org.junit.Test;

public class GraphQlQueryExceptionTest {
    /**
     * Builds an error carrying only a message, the one field the assertions read.
     */
    private static GraphQLError error(final String message) {
        var error = new GraphQLError();
        error.setMessage(message);
        return error;
    }

    @Test
    public void responseErrorsBecomeOneException() {
        var errors = List.of(error("a"), error("b"));
        var exception = new GraphQlQueryException(errors);
        assertEquals("GraphQL response has error(s): [a; b]", exception.getMessage());
        // The list instance itself is kept, not a copy.
        assertSame(errors, exception.getGraphQLErrors());
    }

    @Test
    public void plainFailureKeepsMessageAndCause() {
        var cause = new IllegalStateException();
        var exception = new GraphQlQueryException("query failed", cause);
        assertEquals("query failed", exception.getMessage());
        assertSame(cause, exception.getCause());
        assertTrue(exception.getGraphQLErrors().isEmpty());
    }

    @Test
    public void emptyErrorsGivePlainMessageAndOwnMessageTakesErrors() {
        assertEquals("GraphQL response has error(s)", new GraphQlQueryException(List.of()).getMessage());
        // A caller's own message replaces the prefix, and the error messages are still appended in
        // brackets.
        assertEquals("failed: [a]", new GraphQlQueryException("failed", null, List.of(error("a"))).getMessage());
    }
}

package network;

import responses.ErrorResponse;
import f5.c_2;
import filters.Filter;

public final class NonErrorFilter implements c_2, Filter {
    @Override
    public final boolean apply(Object response) {
        // Null is not an ErrorResponse, so null responses pass.
        return !(response instanceof ErrorResponse);
    }
}

package responses;

/**
 * The kind of response that stands for a failed request; NonErrorFilter holds these back.
 */
public class ErrorResponse {
}

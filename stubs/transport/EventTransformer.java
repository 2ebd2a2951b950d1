// Stand-in for the transport library's Transformer (renamed transport.EventTransformer): turns an
// event into the payload that is sent.
package transport;

public interface EventTransformer {
    Object apply(Object event);
}

// gRPC's Channel and CallOptions under the names the copies use.
package S7

typealias e_2 = io.grpc.Channel
typealias d_2 = io.grpc.CallOptions

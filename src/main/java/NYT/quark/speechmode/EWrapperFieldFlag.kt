package NYT.quark.speechmode

/**
 * Holds the flags that say how a proto message is serialized when it is wrapped for storage.
 */
class EWrapperFieldFlag {
    enum class Enum {
        SERIALIZATION_YT,
        SERIALIZATION_PROTOBUF,
    }
}

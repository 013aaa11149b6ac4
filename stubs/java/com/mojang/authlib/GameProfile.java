// Stand-in for authlib's GameProfile, written from this project's calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Takes a blank id and name, which authlib's constructor rejects.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof GameProfile g && java.util.Objects.equals(id, g.id) && java.util.Objects.equals(name, g.name);
    }

    public int hashCode() {
        return java.util.Objects.hash(id, name);
    }
}

// Stand-in for manametalmod's FashionType (fashion slots), written from this project's calls.
package project.studio.manametalmod.fashion;

public enum FashionType { Hat, Clothes, Medal, TextColor }

#version 120

attribute vec3 Position;

uniform mat4 ProjMat;

varying vec2 fragPos;

void main() {
    fragPos = Position.xy;
    gl_Position = ProjMat * vec4(Position, 1.0);
}

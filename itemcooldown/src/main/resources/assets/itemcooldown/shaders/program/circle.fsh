#version 120

uniform vec2 pos;
uniform float radius;
uniform vec4 color;

varying vec2 fragPos;

void main() {
    float d = length(fragPos - pos) - radius;
    gl_FragColor = vec4(color.rgb, color.a * (1.0 - smoothstep(-0.5, 0.5, d)));
}

#version 120

uniform vec2 rectPos;
uniform vec2 rectSize;
uniform float radius;
uniform vec4 startColor;
uniform vec4 endColor;
uniform float direction;

varying vec2 fragPos;

float roundedBox(vec2 p, vec2 halfSize, float r) {
    vec2 q = abs(p) - halfSize + r;
    return length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - r;
}

void main() {
    vec2 halfSize = rectSize / 2.0;
    vec2 local = (fragPos - rectPos) / rectSize;
    float t = clamp(direction == 0.0 ? local.x : local.y, 0.0, 1.0);
    vec4 color = mix(startColor, endColor, t);
    float d = roundedBox(fragPos - rectPos - halfSize, halfSize, radius);
    gl_FragColor = vec4(color.rgb, color.a * (1.0 - smoothstep(-0.5, 0.5, d)));
}

#!/usr/bin/env bash
# Installs (when missing), starts and fills the local PostgreSQL that tgadmin.properties names,
# and installs Xvfb for the tests' display. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"
prop() { sed -n "s/^$1=//p" tgadmin.properties; }
DB_USER=$(prop user)
DB_PASS=$(prop password)
DB_NAME=$(prop url | sed 's|.*/||')

if [ ! -x /usr/lib/postgresql/15/bin/postgres ] || ! command -v xvfb-run >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql xvfb xauth
fi
pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main
pg_lsclusters -h | grep -q '^15 *main .* online' || pg_ctlcluster 15 main start

as_postgres() { su postgres -c "psql -qtA -v ON_ERROR_STOP=1 $*"; }
if [ -z "$(as_postgres "-c \"select 1 from pg_roles where rolname='$DB_USER'\"")" ]; then
    as_postgres "-c \"create role $DB_USER login password '$DB_PASS'\""
fi
if [ -z "$(as_postgres "-c \"select 1 from pg_database where datname='$DB_NAME'\"")" ]; then
    as_postgres "-c \"create database $DB_NAME owner $DB_USER\""
fi
export PGPASSWORD=$DB_PASS
psql_app() { psql -h localhost -U "$DB_USER" -d "$DB_NAME" -qtA -v ON_ERROR_STOP=1 "$@"; }
if [ -z "$(psql_app -c "select 1 from information_schema.schemata where schema_name='trueguide'")" ]; then
    psql_app -f src/main/resources/trueguide.sql
fi
